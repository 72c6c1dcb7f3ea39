package cl.prirevex.expresstools.utils;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;
import org.apache.commons.lang.StringUtils;

public class FormUtils {

	/**
	 * True when every getter, except getUseCase and black-listed names, returns null, blank text
	 * or a Long of -1. Values of other types never make it false.
	 */
	public static boolean isEmpty(Object o,List p_blackList) throws Exception {
		List t_getters=VOUtils.getGetters(o);
		
		Iterator it=IteratorUtils.getIterator(t_getters);
		while (it.hasNext()) {
			Method t_getter=(Method)it.next();
			
			// getUseCase y los atributos de la lista negra no se consideran
			if (t_getter.getName().equals("getUseCase")) continue;
			// Black-list entries use the toAttributeName form, for example "Name" for getName.
			if (p_blackList != null && p_blackList.contains(toAttributeName(t_getter.getName()))) continue;
			
			Object t_value=t_getter.invoke(o);
			if (t_value==null || t_value.toString().equals("")) continue;
			
			if (t_value.getClass().getName().equals("java.lang.String")) {
				if(!((String)t_value).trim().equals("")) return false;				
			}else if (t_value.getClass().getName().equals("java.lang.Long")) {
				if(!((Long)t_value).equals(new Long(-1))) return false;		
			}
			
		}
		return true;
	}

	public static boolean isEmpty(Object o) throws Exception {
		return isEmpty(o, null);
	}

	/**
	 * A partir del nombre del metodo obtiene el nombre del atributo correspondiente
	 * 
	 * @param p_getterName el nombre del getter, por ejemplo "getAttribute"
	 * @return el nombre del atributo, por ejemplo "Attribute".
	 */
	public static String toAttributeName(String p_getterName) {
		// Drops the first three characters, so only get-prefixed names map cleanly: "getAmount"
		// gives "Amount".
		if (StringUtils.isEmpty(p_getterName)) return "";
		String t_name = p_getterName.substring(3);
		return StringUtils.upperCase(t_name.substring(0,1))+t_name.substring(1);
	}

	
	/**
	 * Formatea el parametro p_value, Long, que se recibe desde un select de la vista 
	 * 
	 * @param p_value Valor final del select, incluir valores -1 para diferenciar el valor select no seleccionable de otro
	 * @return Si el parametro p_value posee un valor distinto de .. -1 o null, se devuelve p_value 
	 * @return Si el parametro p_value posee un valor igual a.. -1 o null, se devuelve null
	 */
	public static Long getSelectValue(Long p_value) {
		// Both null and -1 map to null; any other value passes through.
		if ((p_value!=null) && (!new Long(-1).equals(p_value)))
			return p_value;
			else
			return null;
	}
}
