/*
 * Wraps a service result together with the ErrorDTO entries produced while computing it;
 * ErrorsAnalizer reads this list to decide whether to throw.
 */
package cl.prirevex.expresstools.types;

import cl.prirevex.expresstools.utils.VOUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseDTO extends AbstractDTO implements Serializable {

	private Object   m_resultData = null;
	/**
	 * Starts as an empty list, so addError works without a prior setErrorList; setErrorList
	 * replaces the list object itself.
	 */
	private List 	m_errorList = new ArrayList();


	public void setResultData(Object p_result){
		m_resultData=p_result;
	}
	
	public Object getResultData(){		
		return m_resultData;
	}
	
	public void setErrorList(List p_errorList){
		m_errorList = p_errorList;
	}
	public List getErrorList(){
		return m_errorList;
	}
	
	public void addError(ErrorDTO p_errorDTO){
		m_errorList.add(p_errorDTO);
	}

	/**
	 * Equal when both the result data and the error lists match by their own equals, with null
	 * matching only null.
	 */
	public boolean equals(Object o){
		if (!(o instanceof ResponseDTO)) { 
			return false;
		}
		ResponseDTO t_responseDto = (ResponseDTO)o;
		
		if (!equals(m_resultData, t_responseDto.getResultData())) {
			return false;
		}
		if (!equals(m_errorList, t_responseDto.getErrorList())) {
			return false;
		}
		return true;
		
	}
	
	public int hashCode(){
		int t_result = 0;
		t_result += (m_resultData == null) ? 0: m_resultData.hashCode();
		t_result += (m_errorList == null) ? 0: m_errorList.hashCode();
		return t_result;
	}
	
	public String toString() {
		return VOUtils.format(this);
	}
}
