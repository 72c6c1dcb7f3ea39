/*
 * Turns a ResponseDTO's blocking errors into a ServiceException, where blocking means any error
 * type other than INFO or WARN. analizeErrors logs the problem and throws, naming its caller in
 * the message and attaching the line-split messages. findError selects errors by exception class.
 */
package cl.prirevex.expresstools.utils;

import cl.prirevex.expresstools.enums.ErrorTypeEnum;
import cl.prirevex.expresstools.exceptions.ServiceException;
import cl.prirevex.expresstools.types.ErrorDTO;
import cl.prirevex.expresstools.types.ResponseDTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections.IteratorUtils;
import org.apache.log4j.Logger;

public class ErrorsAnalizer {

	public static Logger s_logger = Logger.getLogger(ErrorsAnalizer.class);

	public static void analizeErrors(ResponseDTO p_response) throws ServiceException {
		
		if(existsError(p_response.getErrorList())){
			// InformationUtils reads stack frame 2 from inside its own method, which here is the
			// code that called analizeErrors, giving a prefix such as "SomeService->save".
			String t_message=InformationUtils.getPreviousClassName()+
						 "->"+
						 InformationUtils.getPreviousMethodName()+
						 " received errors from service!!: "+
						 p_response.getErrorList();
			s_logger.error(t_message);
			ServiceException t_se = new ServiceException(t_message);
			t_se.setSimpleMessage(ErrorsAnalizer.getMessages(p_response));
			throw t_se;
		}		
	}
	
	public static List findError(ResponseDTO p_response,Class p_exceptionCLass) {
		List t_errorList = new ArrayList();
		if (p_response==null) return t_errorList;		
		Iterator it = IteratorUtils.getIterator(p_response.getErrorList());
		while (it.hasNext()) {
			ErrorDTO t_errorDTO = (ErrorDTO)it.next();
			// Each error needs a non-null exception type, or this throws NullPointerException. A
			// null response yields an empty list.
			if(t_errorDTO.getExceptionType().equals(p_exceptionCLass)) {
				t_errorList.add(t_errorDTO);
			}            
		}
		return t_errorList;
	}

	private static boolean existsError(List p_errorList) {
		if (p_errorList == null) return false;
		Iterator it = p_errorList.iterator();
		while (it.hasNext()) {
			ErrorDTO t_error = (ErrorDTO)it.next();
			// The first error whose type is neither INFO nor WARN ends the scan with true. A null
			// type throws NullPointerException.
			if (t_error.getErrorType().equals(ErrorTypeEnum.INFO)) continue;
			if (t_error.getErrorType().equals(ErrorTypeEnum.WARN)) continue;
			return true;
		}
		return false;
	}
	
	public static List getMessages(ResponseDTO p_response) {
		List t_errorList = p_response.getErrorList();
		if (t_errorList == null) return null;
	
		List t_messages = new ArrayList();
		Iterator it = t_errorList.iterator();
		while (it.hasNext()) {
			ErrorDTO t_error = (ErrorDTO)it.next();
			if (t_error.getErrorType().equals(ErrorTypeEnum.INFO)) continue;
			if (t_error.getErrorType().equals(ErrorTypeEnum.WARN)) continue;
			t_messages.addAll(getSubMessages(t_error.getMensaje())); 
		}
		return t_messages;
	}

	private static List getSubMessages(String p_messages) {
		// A multi-line message gives one entry per line, so "a\nb" becomes [a, b].
		String[] t_array = p_messages.split("\n");
		return Arrays.asList(t_array); 
	}


}
