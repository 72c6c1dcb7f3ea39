/*
 * Converts an object to a destination class through SimpleConverter, then sets to null every Long
 * property whose value is -1. This is the same -1 sentinel that FormUtils.getSelectValue maps to
 * null.
 */
package cl.prirevex.expresstools.utils;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;
import cl.prirevex.expresstools.exceptions.ConvertException;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;

public class DtoAssembler {
		private IGeneralApplicationContext m_context;
		private SimpleConverter m_converter;
		
		public DtoAssembler(IGeneralApplicationContext p_context) {
			m_context = p_context;
			m_converter = new SimpleConverter(m_context);
		}

		public Object assemble(Class p_destinationClass, Object p_object) throws ConvertException {
			try {
				// Any failure from the conversion or from the reflective cleanup is wrapped in a
				// ConvertException.
				Object t_result=m_converter.convert(p_destinationClass,p_object);
				filterInvalidLong(t_result);
				return t_result;
				
				
			} catch (Exception e) {
				throw new ConvertException(e);
			}	
		}

		private void filterInvalidLong(Object p_result) throws Exception {
			List t_getters=VOUtils.getGetters(p_result);
			
			Iterator it=IteratorUtils.getIterator(t_getters);
			while (it.hasNext()) {
				Method t_getter=(Method)it.next();

				if (t_getter.getReturnType().equals(Long.class)) {
					if (new Long(-1).equals(t_getter.invoke(p_result))) {
						// Builds the setter name by replacing the getter's leading "g" with "s",
						// so getAmount becomes setAmount; this only works for getters named get*.
						String t_setterName="s"+t_getter.getName().substring(1);
						Method t_setter = VOUtils.findCorrespondingSetter(p_result.getClass(), t_setterName);
						t_setter.invoke(p_result,new Object[]{ null });
					}
				}				
			}
		}
}
