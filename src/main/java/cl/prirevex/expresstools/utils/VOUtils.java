package cl.prirevex.expresstools.utils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.IteratorUtils;

/**
 * Herramientas para manipulación de VO's The VOUtils can be used to automate
 * the building of a getter/setter-based hashCode, equals, to manipulate
 * automatically all uppercase the string attributes of any VO and some more
 * tools.
 */
public class VOUtils {

   /**
    * Each nesting level of format is indented by this many dots, so level 2 gets 8 dots before the
    * element marker.
    */
   private final static int TAB_SIZE = 4;

   private final static String ELEMENT_INDENT = "..";

   /**
    * Standard formating method for any bean.
    * It will show the property class name and value separated by dots with a
    * single bean or building a tree for bean collections.
    * @param o The object to format.
    * @return The formatted string
    */
   public static String format(Object o) {
      // Level 0 marks the root, and only the root output is prefixed with a newline.
      return format(o, 0);
   }

   /**
    * Recursive method for object formating
    * @param o Object to format
    * @param p_level The actual level tree
    * @return The formated string.
    */
   private static String format(Object o, int p_level) {
      // A null root or a null collection element produces nothing, not even its class line.
      if (o == null)
         return "";
      StringBuffer t_buffer = new StringBuffer();
      String t_spaces = makeSpace(p_level);
      List t_getters = getGetters(o);
      try {

         t_buffer.append((p_level == 0 ? "\n" : "") + makeSpace(p_level)
               + o.getClass().getName() + "\n");
         // Objects without getter/setter pairs, such as String or Integer, are printed through
         // toString instead.
         if (t_getters.size() == 0) {
            t_buffer.append(t_spaces + ELEMENT_INDENT + o.toString() + "\n");
         } else {
            for (Iterator it = t_getters.iterator(); it.hasNext();) {
               Method t_method = (Method) it.next();
               Object t_result = t_method.invoke(o, new Object[] {

                  });
               // Null properties are left out of the tree rather than printed as null.
               if (t_result == null)
                  continue;
               t_buffer.append(t_spaces + ELEMENT_INDENT + t_method.getName()
                     + "() = ");
               String t_resultClass = t_result.getClass().getName();
               if (t_result instanceof Collection) {
                  t_buffer.append(t_resultClass + "\n");
                  Iterator subit = ((Collection) t_result).iterator();
                  while (subit.hasNext()) {
                     Object t_o = subit.next();
                     // Collection elements are formatted recursively one level deeper. Other
                     // values are printed flat with toString, so a nested bean that is not in a
                     // collection is not expanded.
                     t_buffer.append(format(t_o, p_level + 1));
                  }
               } else
                  t_buffer.append(t_result.toString() + " - " + t_resultClass
                        + "\n");
            }
         }
      } catch (Exception e) {
         // Any failure ends the output for this object at that point, and lines already appended
         // are kept.
         t_buffer.append("Error: " + e.getMessage() + "\n");
      }
      return t_buffer.toString();
   }

   /**
    * Finds the corresponding setter for any getter method name int he source
    * class
    * @param p_getterName The name of the origin getter
    * @param p_destinationClass The class where the setter is looked for.
    * @return The setter method for the getter name
    */
   public static Method findCorrespondingSetter(Class p_destinationClass,
         String p_getterName) {
      return findCorrespondingAntiGetterSetterMethod('s', 1,
            p_destinationClass, p_getterName);
   }

   /**
    * Finds the corresponding getter for any setter method name in the source
    * class
    * @param p_destinationClass The class where the getter is looked for.
    * @param p_setterName The name of the origin setter
    * @return The getter method for the setter name
    */
   public static Method findCorrespondingGetter(Class p_destinationClass,
         String p_setterName) {
      return findCorrespondingAntiGetterSetterMethod('g', 0, p_destinationClass,
            p_setterName);
   }

   /**
    * Gets the corresponding getter/setter for any setter/getter method name in
    * the source class
    * @param p_initialLetter The initial letter to replace with the getter or
    *           setter match.
    * @param p_sizeArguments The number of parameters the searched method takes.
    * @param p_destinationClass The class where the method is looked for.
    * @param p_originMethodName The name of the origin getter or setter
    * @return The getter or setter method for the respective antimethod
    *         (getter or setter).
    */
   public static Method findCorrespondingAntiGetterSetterMethod(
         char p_initialLetter, int p_sizeArguments, Class p_destinationClass,
         String p_originMethodName) {
      // Only the first character is swapped, so with 's' the name "getName" becomes "setName", and
      // with 'g' the name "setName" becomes "getName".
      String t_destinationMethodName = p_initialLetter
            + p_originMethodName.substring(1);
      Method[] t_methods = p_destinationClass.getMethods();
      // getMethods includes inherited public methods in no particular order. When several methods
      // share the name and the argument count, which one is returned is not fixed.
      for (int i = 0; i < t_methods.length; i++) {
         if (t_methods[i].getName().equals(t_destinationMethodName)
               && t_methods[i].getParameterTypes().length == p_sizeArguments)
            return t_methods[i];
      }
      return null;
   }

   /**
    * Finds all the correspondent getter methods for a VO.
    * @param p_object VO to test
    * @return The list of getter methods
    */
   public static List getGetters(Object p_object) {
      Method t_isValidGetter;
      try {
         // If the lookup or the scan throws, null is returned instead of a list.
         t_isValidGetter = VOUtils.class.getMethod("isValidGetter",
               new Class[] { Method.class, Class.class });
         return getGettersOrSetters(t_isValidGetter, p_object);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Finds all the correspondent setter methods for a VO.
    * @param p_object VO to test
    * @return The list of setter methods
    */
   public static List getSetters(Object p_object) {
      Method t_isValidSetter;
      try {
         t_isValidSetter = VOUtils.class.getMethod("isValidSetter", new Class[] {
               Method.class, Class.class });
         return getGettersOrSetters(t_isValidSetter, p_object);
      } catch (Exception e) {
         return null;
      }
   }

   /**
    * Builds the list of valid getters or setters
    * @param p_validGetterOrSetter The respective accessor
    * @param p_object The test object.
    */
   public static List getGettersOrSetters(Method p_validGetterOrSetter,
         Object p_object) {
      Method t_originMethods[] = p_object.getClass().getMethods();
      List t_result = new ArrayList();
      try {
         for (int i = 0; i < t_originMethods.length; i++) {
            // The validator is static, so it is invoked with a null target and the object's class.
            // An exception stops the scan, and the methods collected so far are returned.
            Boolean t_boolean = (Boolean) p_validGetterOrSetter.invoke(null,
                  new Object[] { t_originMethods[i], p_object.getClass() });
            if (t_boolean.equals(Boolean.TRUE))
               t_result.add(t_originMethods[i]);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      return t_result;
   }

   /**
    * Gets all the getters for a VO class
    * @param p_class VO class to test
    * @return The map of getter methods by name
    */
   public static Map getGettersMap(Class p_class) {
      Map t_result = new HashMap();
      Method t_originMethods[] = p_class.getMethods();
      for (int i = 0; i < t_originMethods.length; i++) {
         if (isValidGetter(t_originMethods[i], p_class)) {
            // The map is keyed by method name, so for overloads of one name only the last one seen
            // is kept.
            t_result.put(t_originMethods[i].getName(), t_originMethods[i]);
         }
      }
      return t_result;
   }

   /**
    * Gets all the setters for a VO class
    * @param p_class VO class to test
    * @return The map of setter methods by name
    */
   public static Map getSettersMap(Class p_class) {
      Map t_result = new HashMap();
      Method t_originMethods[] = p_class.getMethods();
      for (int i = 0; i < t_originMethods.length; i++) {
         if (isValidSetter(t_originMethods[i], p_class)) {
            t_result.put(t_originMethods[i].getName(), t_originMethods[i]);
         }
      }
      return t_result;
   }

   /**
    * Finds out wether a method is a valid getter on a class
    * @param p_method Method to check.
    * @return Boolean value telling the test result
    */
   public static boolean isValidGetter(Method p_method, Class p_class) {
      // A getter qualifies only if a public one-argument setter with the same suffix exists. For
      // that reason read-only properties are excluded, and getClass() is excluded unless a
      // one-argument setClass exists. The getter's own parameter count is not checked.
      if (!p_method.getName().matches("^get.*$")) {
         return false;
      } else {
         if (findCorrespondingSetter(p_class, p_method.getName()) == null)
            return false;
      }
      return true;
   }

   /**
    * Finds out wether a method is a valid setter on a class
    * @param p_method Method to check.
    * @return Boolean value telling the test result
    */
   public static boolean isValidSetter(Method p_method, Class p_class) {
      // A setter qualifies only if a public no-argument method named "get" plus the same suffix
      // exists.
      if (!p_method.getName().matches("^set.*$")) {
         return false;
      } else {
         if (findCorrespondingGetter(p_class, p_method.getName()) == null)
            return false;
      }
      return true;
   }

   /**
    * Returns p_level * TAB_SIZE dots, and level 0 gives an empty string.
    */
   private static String makeSpace(int p_level) {
      StringBuffer t_buffer = new StringBuffer();
      for (int i = 0; i < p_level * TAB_SIZE; i++)
         t_buffer.append(".");
      return t_buffer.toString();
   }

   /**
    * Calculates a valid hashCode for a VO where all the strings and primary
    * keys are practically unique.
    * @param p_object The VO to test.
    * @return The calculated hashcode valid by methodological criterium.
    */
   public static int calculateHashCode(Object p_object) {
      return calculateHashCode(p_object, null);
   }

   /**
    * Calculates a valid hashCode for a VO where all the strings and primary
    * keys are practically unique.
    * @param p_object The VO to test.
    * @param p_blackList List of the methods to omit in the calculation.
    * @return The calculated hashcode valid by methodological criterium.
    */
   public static int calculateHashCode(Object p_object, List p_blackList) {
      // Property hash codes are summed with int wraparound, so the result does not depend on the
      // order of the getters.
      int t_hashCode = 0;
      List t_getters = getGetters(p_object);
      try {
         // With no getter/setter pairs, the object's own hashCode is used. A null object makes
         // getGetters return null, and the method then returns 0.
         if (t_getters.size() == 0) {
            t_hashCode += p_object.hashCode();
         } else {
            for (Iterator it = t_getters.iterator(); it.hasNext();) {
               Method t_method = (Method) it.next();
               Object t_result = t_method.invoke(p_object, new Object[] {

                  });
               if (t_result == null)
                  continue;
               // Collection elements add their own hashCode directly, without recursion, unless
               // the getter is blacklisted, as equals skips it too.
               if (t_result instanceof Collection) {
                  if (p_blackList != null
                        && p_blackList.contains(t_method.getName()))
                     continue;
                  Iterator subit = ((Collection) t_result).iterator();
                  while (subit.hasNext()) {
                     Object t_o = subit.next();
                     t_hashCode += t_o.hashCode();
                  }
               } else {
                  if (p_blackList == null
                        || !p_blackList.contains(t_method.getName()))
                     t_hashCode += t_result.hashCode();
               }
            }
         }
      } catch (Exception e) {
         // On any failure the sum accumulated so far is returned.
         return t_hashCode;
      }
      return t_hashCode;
   }

   /**
    * Test method for value object classes. The method will inspect all the
    * getters of every level of the object and test the corresponding getters
    * recursively for null or not-null values prior to compare with not-null
    * values.
    * @param p_object1 First object to test.
    * @param p_object2 Second object to test.
    * @return Boolean value telling the test result
    */
   public static boolean equals(Object p_object1, Object p_object2) {
      return equals(p_object1, p_object2, null);
   }

   /**
    * Test method for value object classes. The method will inspect all the
    * getters of every level of the object and test the corresponding getters
    * recursively for null or not-null values prior to compare with not-null
    * values.
    * @param p_object1 First object to test.
    * @param p_object2 Second object to test.
    * @param p_blacklist The list of methods to skip in the inspection.
    * @return Boolean value telling the test result
    */
   public static boolean equals(Object p_object1, Object p_object2,
         List p_blacklist) {
      try {
         if (p_object1 != null) {
            // Classes must match exactly, so a subclass instance never equals a parent instance. A
            // null p_object2 throws here, and the method then returns false.
            if (!p_object1.getClass().equals(p_object2.getClass()))
               return false;
            List t_getters = getGetters(p_object1);
            if (t_getters == null || t_getters.isEmpty()) {
               return p_object1.equals(p_object2);
            } else {
               for (Iterator it = t_getters.iterator(); it.hasNext();) {
                  Method t_originMethod = (Method) it.next();
                  if (p_blacklist != null
                        && p_blacklist.contains(t_originMethod.getName()))
                     continue;
                  Object t_originObject = t_originMethod.invoke(p_object1,
                        new Object[] {

                        });
                  Object t_destObject = t_originMethod.invoke(p_object2,
                        new Object[] {

                        });
                  if (t_originObject == null && t_destObject != null) {
                     return false;
                  } else if (t_originObject != null && t_destObject == null) {
                     return false;
                  } else {
                     // Nested values are compared recursively without the blacklist.
                     if (!equals(t_originObject, t_destObject))
                        return false;
                  }
               }
            }
         } else {
            // Two nulls are equal, and null against non-null is not.
            return p_object2 == null;
         }
         return true;
      } catch (Exception e) {
         // Any exception, including one thrown by a getter, counts as not equal.
         return false;
      }
   }

   /**
    * Trims all the string properties on every level of the object.
    * @param p_object The object to trim all the strings.
    */
   public static void trimAllStrings(Object p_object) {
      try {

         List t_getters = getGetters(p_object);
         Method t_getter;
         for (Iterator it = t_getters.iterator(); it.hasNext();) {
            t_getter = (Method) it.next();
            Object t_result = t_getter.invoke(p_object, new Object[] {

               });
            // Only direct String properties are trimmed, and nested beans are not visited. The
            // first exception silently ends the loop, and strings handled before it stay trimmed.
            if (t_result instanceof String) {
               String t_trimmedString = ((String) t_result).trim();
               Method t_setter = findCorrespondingSetter(p_object.getClass(),
                     t_getter.getName());
               t_setter.invoke(p_object, new Object[] { t_trimmedString });
            }
         }
      } catch (Exception e) {

      }
   }

   /**
    * Removes one object from the list but it checks for using the "equals" from
    * this object for comparison and not from a specific VO
    * @param p_list List from which the object will be removed.
    * @param p_toRemove The object to select to be removed
    * @param p_blackList The methods to exclude from the inspection
    * @return The new list after removing the element.
    */
   public static List removeFromList(List p_list, Object p_toRemove,
         List p_blackList) {
      List t_resultList = new ArrayList();
      for (Iterator it = p_list.iterator(); it.hasNext();) {
         Object o = it.next();
         // Every element equal to p_toRemove is dropped, not only the first.
         if (!VOUtils.equals(o, p_toRemove, p_blackList)) {
            t_resultList.add(o);
         }
      }
      // p_list is changed in place, and the returned list is a separate list with the same
      // contents.
      p_list.clear();
      p_list.addAll(t_resultList);
      return t_resultList;
   }

   /**
    * Detects wether a list contains a VO
    * @param p_list List of the VO's.
    * @param p_object The object to test
    * @param p_blackList The methods to exclude from the inspection
    * @return True if we find an equivalent object, false if it does't
    */
   public static boolean listContainsVO(List p_list, Object p_object,
         List p_blackList) {
      for (Iterator it = p_list.iterator(); it.hasNext();) {
         Object o = it.next();
         if (VOUtils.equals(o, p_object, p_blackList))
            return true;
      }
      return false;
   }

   /**
    * Converts all the variables of a VO to an uppercase value.
    * @param p_object The object to convert to uppercase.
    * @param p_blacklist List of the methods to exclude in the conversion
    * @return The Vo converted to all uppercase values for string variables.
    */
   public static Object toUppercase(Object p_object, List p_blacklist) {
      List t_getters = getGetters(p_object);
      try {
         // Only direct String properties are changed, using toUpperCase with the default locale.
         // The object is modified in place and the same reference is returned.
         if (t_getters.size() > 0) {
            for (Iterator it = t_getters.iterator(); it.hasNext();) {
               Method t_method = (Method) it.next();
               if (p_blacklist != null
                     && p_blacklist.contains(t_method.getName()))
                  continue;
               Object t_result = t_method.invoke(p_object, new Object[] {

                  });
               if (t_result != null) {
                  if (t_result instanceof String) {
                     String t_string = (String) t_result;
                     Method t_setter = findCorrespondingSetter(p_object
                           .getClass(), t_method.getName());
                     t_setter.invoke(p_object,
                           new Object[] { t_string.toUpperCase() });
                  }
               }
            }
         }
      } catch (Exception e) {

      }
      return p_object;
   }

   /**
    * Returns true when every getter returns null or an empty List. Empty Strings and empty
    * collections that are not Lists count as values. An object with no getter/setter pairs is also
    * reported as null.
    */
   public static boolean isNullVO(Object p_object) {
      if (p_object == null)
         return true;

      boolean t_isNull = true;
      List t_getters = getGetters(p_object);
      // If a getter throws, the result reflects only the properties checked before it.
      try {
         if (t_getters.size() > 0) {
            for (Iterator it = t_getters.iterator(); it.hasNext();) {
               Method t_method = (Method) it.next();
               Object t_result = t_method.invoke(p_object, new Object[] {

                  });
               if (t_result == null)
                  continue;
               if (t_result != null
                     && (!(t_result instanceof List) || !((List) t_result)
                           .isEmpty())) {
                  t_isNull = false;
                  break;
               }
            }
         }
      } catch (Exception e) {

      }
      return t_isNull;
   }

   /**
    * Converts all the variables of a VO to an uppercase value.
    * @param o The object to convert to uppercase.
    * @return The Vo converted to all uppercase values for string variables.
    */
   public static Object toUppercase(Object o) {
      return toUppercase(o, null);
   }

   /**
    * The name is a bean property name as the Introspector derives it, such as "name" for setName,
    * not a method name.
    */
   public static void setAttribute(Object p_instance, String p_attributename,
         Object p_value) throws IllegalAccessException {
      Method t_method = getSetMethod(p_instance, p_attributename);
      Object[] t_value = new Object[1];
      t_value[0] = p_value;
      try {
         // Exceptions from the setter become an IllegalAccessException that carries only the
         // message, with no cause attached.
         t_method.invoke(p_instance, t_value);
      } catch (Exception e) {
         throw new IllegalAccessException(e.getMessage());
      }
   }

   public static Object getAttribute(Object p_instance, String p_attributename)
         throws IllegalAccessException {
      // Because the lookup goes through the Introspector, this also finds boolean "is" getters and
      // properties without a setter, which getGetters skips.
      Method t_method = getGetMethod(p_instance, p_attributename);
      try {
         return t_method.invoke(p_instance, new Object[] {

            });
      } catch (Exception e) {
         throw new IllegalAccessException(e.getMessage());
      }
   }

   private static Method getSetMethod(Object p_instance,
         String p_attributename) throws IllegalAccessException {
      BeanInfo info;
      try {
         info = Introspector.getBeanInfo(p_instance.getClass(),
               Introspector.USE_ALL_BEANINFO);
      } catch (IntrospectionException e) {
         // An introspection failure is reported as IllegalArgumentException, not as the declared
         // IllegalAccessException.
         throw new IllegalArgumentException(e.getMessage());
      }
      PropertyDescriptor pds[] = info.getPropertyDescriptors();
      for (Iterator it = IteratorUtils.getIterator(pds); it.hasNext();) {
         PropertyDescriptor pd = (PropertyDescriptor) it.next();
         if (p_attributename.equals(pd.getName())) {
            Method t_method = pd.getWriteMethod();
            // A read-only property gets the same message as a missing property.
            if (t_method == null)
               throw new IllegalAccessException(
                     "Cannot find instance with property '" + p_attributename
                           + "'");
            else
               return t_method;
         }
      }
      throw new IllegalAccessException("Cannot find instance with property '"
            + p_attributename + "'");
   }

   private static Method getGetMethod(Object p_instance,
         String p_attributename) throws IllegalAccessException {
      BeanInfo info;
      try {
         info = Introspector.getBeanInfo(p_instance.getClass(),
               Introspector.USE_ALL_BEANINFO);
      } catch (IntrospectionException e) {
         throw new IllegalArgumentException(e.getMessage());
      }
      PropertyDescriptor pds[] = info.getPropertyDescriptors();
      for (Iterator it = IteratorUtils.getIterator(pds); it.hasNext();) {
         PropertyDescriptor pd = (PropertyDescriptor) it.next();
         if (p_attributename.equals(pd.getName())) {
            Method t_method = pd.getReadMethod();
            // A write-only property gets the same message as a missing property.
            if (t_method == null)
               throw new IllegalAccessException(
                     "Cannot find instance with property '" + p_attributename
                           + "'");
            else
               return t_method;
         }
      }
      throw new IllegalAccessException("Cannot find instance with property '"
            + p_attributename + "'");
   }
}
