package cl.prirevex.expresstools.utils;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;
import cl.prirevex.expresstools.exceptions.ConvertException;
import cl.prirevex.expresstools.utils.numberFormat.NumberFormatter;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Simple object converter by getters and setters.
 * This class was designed to convert between POJOs or VObjects/records and POJOs.
 * 
 * Note that the convert between POJOs or VObjects/Records won't initialize sub-objects of
 * the destination bean.
 */
public class SimpleConverter { 

    private IGeneralApplicationContext m_context;
    private NumberFormatter m_formatter;
    
    /**
     * Class constructor
     */
    public SimpleConverter(IGeneralApplicationContext p_context) {
        m_context = p_context;
        m_formatter = new NumberFormatter(m_context);
    }
    
    /**
     * Simple way to convert between POJOs.
     * @param p_destination destination object
     * @param p_origin origin object
     */
    public void convert(Object p_destination, Object p_origin) throws ConvertException {
        // A null destination throws NullPointerException here, before any conversion is attempted.
        convert(p_destination, p_origin, null, null, p_destination.getClass().getName());
    }
    
    /**
     * Perform conversion between objects
     * @param p_destination destination object
     * @param p_origin origin object
     * @param p_gettersMap the getters method of origin object class, it avoids looking them up by reflection
     * @param p_settersMap the setters method of destination object class, it avoids looking them up by reflection
     * @param p_destinationClassName the destination object class name
     */
    public void convert(Object p_destination, Object p_origin,     
            Map p_gettersMap, Map p_settersMap, String p_destinationClassName)  throws ConvertException {
        
        // TODO: implement reference only copy, IMPORTANT: we must distingush between VO -> POJO vs POJO -> POJO conversion
        // for reference only copy
        String t_actualMethodName = null;
        Object t_result = null;
        try {
              // defines the list of origin get methods
            Collection t_originGetters = null;
            // Supplied maps skip reflection. Getters are taken from the map's values, and setters
            // are looked up by name with "get" replaced by "set".
            t_originGetters = p_gettersMap != null ? 
                                  p_gettersMap.values() : VOUtils.getGetters(p_origin);

            // defines an array with al set methods for destination class
            Map t_settersMap = p_settersMap != null ? 
                           p_settersMap : VOUtils.getSettersMap(p_destination.getClass());
            
            // traverse all get methods
            for (Iterator it = t_originGetters.iterator(); it.hasNext(); ) {
                Method t_getter = (Method)it.next();
                
                // get a matching setter method
                Method t_setter = (Method)t_settersMap.get(t_getter.getName().replaceAll("^get", "set"));
            
                // Recorded before the setter check, so an error message names the last getter
                // reached, even one that had no matching setter.
                t_actualMethodName = t_getter.getName();
                 
                // if don't exist a vo setter method, execution must continue
                if (t_setter == null) {
                    continue;
                }
    
                // get the objectValue to set
                // if result is null, execution must continue because there is nothing to copy
                t_result = t_getter.invoke(p_origin); 
                
                if (t_result == null){
                    continue;
                }
                 
                // get the name of classes
                String t_resultClassName = t_result.getClass().getName();
                // Only the first parameter is read, so every setter must take exactly one
                // argument.
                String t_setterParameterClassName = t_setter.getParameterTypes()[0].getName();
    
                // setter parameter class type is the same of the result, only copy
                
                if (t_setterParameterClassName.equals(t_getter.getReturnType().getName())){
                    t_setter.invoke(p_destination, t_result );
                }
    
                // convert from dd/MM/yyyy string to DateTime
                else if ( t_setterParameterClassName.equals("org.joda.time.DateTime") && 
                        t_resultClassName.equals("java.lang.String") && "".compareTo(t_result.toString() ) != 0) {
                    
                    // Text that does not match dd/MM/yyyy makes the parse throw, which surfaces as
                    // a ConvertException.
                    DateTimeFormatter t_formatter = DateTimeFormat.forPattern("dd/MM/yyyy");
                    DateTime t_date = t_formatter.parseDateTime((String)t_result);
                    t_setter.invoke(p_destination, t_date );
                }
                
                else if ( t_setterParameterClassName.equals("java.lang.Boolean") ) {
                
                    // convert from String to Boolean, if.. then ...
                    Boolean t_value = null;
                    if (t_resultClassName.equals("java.lang.Boolean") ) {
                        t_value = (Boolean)(t_result);
                    } else if (t_resultClassName.equals("java.lang.String")){
                        // Only "Y", "1" and "S" are true, with case kept; any other text,
                        // including "y" or "true", gives false.
                        t_value =  t_result.toString().equals("Y") || t_result.toString().equals("1") || t_result.toString().equals("S")  ? Boolean.TRUE : Boolean.FALSE;
                    } else if (t_resultClassName.equals("java.lang.Long")){
                        // Only a Long equal to 1 is true. Any source type not handled here leaves
                        // the value null, so the setter receives null.
                        t_value =  t_result.equals(new Long(1)) ? Boolean.TRUE : Boolean.FALSE;
                    }
                    
                    t_setter.invoke(p_destination, t_value );
                }
                
                // primitive boolean setter, the value is unboxed on invoke
                else if ( t_setterParameterClassName.equals("boolean") ){
                    Boolean t_value = null;
                    if (t_resultClassName.equals("java.lang.Boolean") ) {
                        t_value = (Boolean)(t_result);
                    } else if (t_resultClassName.equals("java.lang.String")){
                        t_value = t_result.toString().equals("Y") || t_result.toString().equals("1") || t_result.toString().equals("S")? Boolean.TRUE : Boolean.FALSE;
                    }  else if (t_result.getClass().getName().equals("java.lang.Long")){
                        t_value =  t_result.equals(new Long(1)) ? Boolean.TRUE : Boolean.FALSE;
                    }
                    // A null value here, from a source type not handled above, cannot be unboxed,
                    // so the invoke fails and becomes a ConvertException.
                    t_setter.invoke(p_destination, t_value );
                
                // convert from anything to string
                } else if (t_setterParameterClassName.equals("java.lang.String") ) {	   
                    String t_value = null;
                    if (t_resultClassName.equals("java.lang.Boolean")){
                        // Writes "Y"/"N", which the Boolean branches above read back as
                        // true/false.
                        t_value =  ((Boolean)t_result).booleanValue() ? "Y" : "N";
                    } else if (t_resultClassName.equals("org.joda.time.DateTime")){
                        // Uses the same dd/MM/yyyy pattern as the parse above, so a DateTime
                        // survives a round trip through a String.
                        Method t_toString = t_result.getClass().getMethod("toString", String.class);
                        t_value = (String)t_toString.invoke(t_result, new Object[]{ "dd/MM/yyyy" });
                    } else {
                        t_value = t_result.toString();
                    }
                    t_setter.invoke(p_destination, t_value );
                
                }
    
                // convert from anything to Enum
                else if (t_setterParameterClassName.endsWith("Enum")){
                    invokeToEnum(t_setter, p_destination, t_result);
                    
                // convert from Enum to Number or String 
                } else if (t_resultClassName.endsWith("Enum")) {
                    // Reached for any setter type not matched above. A Long setter reads getId,
                    // any other reads getName.
                    invokeFromEnum(t_setter, p_destination, t_result);
                
                // convert from anything to long
                } else if (t_setterParameterClassName.equals("java.lang.Long")) {
                    Long t_value = null;
                    if (t_resultClassName.equals("java.lang.Boolean")){
                        // true becomes 1 and false becomes 0.
                        t_value =  ((Boolean)t_result).booleanValue() ? new Long(1) : new Long(0); 
                    } else 
                        // try to convert toString() to Long
                        try {
                            // Text that is not a whole number, such as "1.5" or "abc", is
                            // swallowed, and null is set, clearing the destination value.
                            t_value = new Long(t_result.toString());
                        } catch ( Exception p_e ) { }
                    
                    t_setter.invoke(p_destination, t_value );
    
                } else if (t_setterParameterClassName.equals("java.lang.Double")){
                    
                    Double t_value  = null;
                    if (t_resultClassName.equals("java.lang.String")){
                        if (!StringUtils.isEmpty((String)t_result)){
                            // Text is parsed through the context's number formatter. Empty text,
                            // and any non-String source, sets null.
                            t_value = new Double(m_formatter.unformatNumber((String)t_result));
                        } else {
                            t_value = null;
                        }
                    } 
                    
                    t_setter.invoke(p_destination, t_value);
                        
                } else {
                    // the last resort is to try the constructor(String)
                    try {
                        // Last resort: the setter type needs a public constructor taking a String.
                        // Without one, the property is left untouched. A constructor that throws
                        // ends the whole conversion.
                        Constructor t_constructor = t_setter.getParameterTypes()[0].getConstructor(new Class[]{String.class});
                        Object t_param = t_constructor.newInstance(new Object[]{t_result.toString()});
                        t_setter.invoke(p_destination, t_param);
                    } catch (NoSuchMethodException nsme) {}
                    
                    
                }
            }
        }
        catch(Exception e){
            // When the getter call itself fails, the value shown belongs to the previous non-null
            // property.
            throw new ConvertException("Can't convert from "+p_origin.getClass().getName()+
                                " to "+p_destination.getClass().getName() + " for method='"+ t_actualMethodName + "' and value='" + String.valueOf(t_result) + "'" + "\nMensaje: " + e.getMessage(), e); 
        }
    }
    
    /**
     * Performs a simple conversion from Object to an object of p_destinationClass
     * @param p_destinationClass the destination class
     * @param p_origin the original object
     * @return A destination object, otherwise, an exception is returned.
     * @throws ConvertException if the p_origin can't be converted (the methods name does not match)
     */
    public Object convert(Class p_destinationClass, Object p_origin)  throws ConvertException {
        try {
            Constructor t_constructor = p_destinationClass.getConstructor();
            Object t_result = t_constructor.newInstance(); 
            convert(t_result, p_origin, null, null, p_destinationClass.getName());
            
            return t_result;
        }
        catch(Exception e){
            throw new ConvertException("Can't convert: " + e.getMessage(), e);
        }
    }
    
    /** 
     * 
     * @param p_destinationClass the destination class
     * @param p_origin the original object
     * @param t_gettersMap the prepared map of getters methods
     * @param t_settersMap the prepared map of settters methods
     * @param p_constructor the constructor of the destination class, this is to avoid use reflection
     * @return A destination object, otherwise, an exception is returned.
     * @throws ConvertException if the p_origin can't be converted (the methods name does not match)
     */
    public Object convert(Class p_destinationClass, Object p_origin, Map t_gettersMap, Map t_settersMap, Constructor p_constructor)  throws ConvertException {
        
        try {
            Constructor t_constructor = null;
            if (p_constructor != null) {
                t_constructor = p_constructor;
            } else {
                t_constructor = p_destinationClass.getConstructor(); 
            }
            Object t_result = t_constructor.newInstance(); 
            convert(t_result, p_origin, t_gettersMap, t_settersMap, p_destinationClass.getName());
            // Only clears the local reference. The caller's object is unaffected.
            p_origin = null;
            return t_result;
        }
        catch(Exception e){
            throw new ConvertException("Can't convert: " + e.getMessage(), e);
        }
    }

    /**
     * convert from anything to value of a Enum, must call the static method valueOf(newClass, value)
     */
    private void invokeToEnum(Method p_method, Object p_destination, Object p_value) throws IllegalAccessException ,InvocationTargetException, NoSuchMethodException {
        try{
            // Numeric text becomes a Long, so valueOf(Long) is looked up. Otherwise the original
            // runtime class is used, such as valueOf(String) for text. A source of any other type
            // needs a valueOf with that exact parameter class, or NoSuchMethodException is thrown.
            p_value = Long.valueOf(p_value.toString());
        } catch (NumberFormatException e){}
        
        Class t_enumClass = p_method.getParameterTypes()[0];
        Method t_valueOfMethod = t_enumClass.getMethod("valueOf",new Class[]{p_value.getClass()});

        // to call a static method we pass null as first parameter
        Object t_enumObject = t_valueOfMethod.invoke(null, new Object[]{p_value});
        p_method.invoke(p_destination, t_enumObject);
    }
    
    /**
     * convert from Enum to object
     */
    private void invokeFromEnum(Method p_setter, Object p_destination, Object p_object) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        
        String t_getterName = null;
        Class t_parameter = p_setter.getParameterTypes()[0];
        String t_parameterClass = t_parameter.getName();
        // A Long setter receives getId(), every other setter receives getName(). The enum class
        // must declare the chosen method.
        t_getterName = t_parameterClass.equals("java.lang.Long") ? "getId" : "getName";
        Method t_getter = p_object.getClass().getMethod(t_getterName, new Class[]{});
        Object t_subObject = t_getter.invoke(p_object, new Object[]{});
        p_setter.invoke(p_destination, t_subObject);
    }

    /**
     * Converter for lists
     * @param p_destinationClass the destination class of the list elements
     * @param p_originList list of objects to convert
     * @return a list of destination objects
     * @throws ConvertException if exists a problem
     */
    public List convert(Class p_destinationClass, List p_originList) throws ConvertException {
        try {
            List t_resultList = new ArrayList();
            
            // A null or empty origin returns a new empty list, and the origin list is not cleared.
            if (p_originList == null || p_originList.size() == 0) {
                return t_resultList;
            }
            
            // Getters come from the first element's class, so every element must share that class,
            // or the getter calls fail.
            Map t_getters = VOUtils.getGettersMap(p_originList.get(0).getClass());
            Map t_setters = VOUtils.getSettersMap(p_destinationClass);
            
            // Lookups and the constructor are resolved once and reused for every element.
            Constructor t_constructor = p_destinationClass.getConstructor();
            
            for (Iterator it = IteratorUtils.getIterator(p_originList); it.hasNext(); ) {
                t_resultList.add(this.convert(p_destinationClass, it.next(), t_getters, t_setters, t_constructor));
            }
            
            // Empties the caller's list, but only after all elements were converted.
            p_originList.clear();
            return t_resultList;
        } catch (Exception e){
            // The original exception is not attached as the cause; only its message is kept.
            throw new ConvertException("Can't convert list: " + e.getMessage());
        }
    }
}
