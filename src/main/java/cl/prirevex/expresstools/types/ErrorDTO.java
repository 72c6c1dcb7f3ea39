/*
 * Describes one error reported by a service: a message, an ErrorTypeEnum severity, the exception
 * class and a JBoss StackTrace. Identity rests on message and error type only.
 */
package cl.prirevex.expresstools.types;

import cl.prirevex.expresstools.enums.ErrorTypeEnum;
import cl.prirevex.expresstools.utils.VOUtils;

import java.io.Serializable;

import org.jboss.util.StackTrace;

public class ErrorDTO extends AbstractDTO implements Serializable {

	private String m_mensaje;   
	private ErrorTypeEnum 	m_errorType;
	private Class 	m_exceptionType;
	private StackTrace m_stackTrace;
	

	public ErrorTypeEnum getErrorType() {
		return m_errorType;
	}
	public void setErrorType(ErrorTypeEnum p_errorType) {
		m_errorType = p_errorType;
	}
	
	public String getMensaje() {
		return m_mensaje;
	}
	public void setMensaje(String p_mensaje) {
		m_mensaje = p_mensaje;
	}

	
	/**
	 * Exception type and stack trace are ignored here, so two errors with the same message and
	 * type are equal even when they came from different exceptions. instanceof also rejects null.
	 */
	public boolean equals(Object o){
		if (!(o instanceof ErrorDTO)) {
			return false;
		}
		ErrorDTO t_errorDTO = (ErrorDTO)o;
		
		if (!equals(m_mensaje, t_errorDTO.getMensaje())) {
			return false;
		}
		if (!equals(m_errorType, t_errorDTO.getErrorType())) {
			return false;
		}
		return true;
	}
	/**
	 * Adds the message and type hashes, with null counting as 0, matching the fields that equals
	 * uses.
	 */
	public int hashCode(){
		int t_result = 0;
		t_result += (m_mensaje == null) ? 0: m_mensaje.hashCode();
		t_result += (m_errorType == null) ? 0: m_errorType.hashCode();
		return t_result;
	}
	
	public String toString() {
		return VOUtils.format(this);
	}
	public Class getExceptionType() {
		return m_exceptionType;
	}
	public void setExceptionType(Class p_exceptionType) {
		m_exceptionType = p_exceptionType;
	}
	public StackTrace getStackTrace() {
		return m_stackTrace;
	}
	public void setStackTrace(StackTrace p_stackTrace) {
		m_stackTrace = p_stackTrace;
	}

}
