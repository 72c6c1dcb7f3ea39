/*
 * Serializable bean for per-caller context: user, locale, workstation, and identity fields such as
 * rut, digver, enterprise name, real name and email. Equality and hash rest on user and locale
 * alone, so two contexts that differ only in the other fields compare equal and hash alike.
 */
package cl.prirevex.expresstools.types;

import cl.prirevex.expresstools.utils.VOUtils;

import java.io.Serializable;
import java.util.Locale;

public class ContextDTO extends AbstractDTO implements Serializable {

	private String m_user;
	private Locale m_locale; 
	private String m_workstation;
	private String rut;
	private String digver;
	private String enterpriseName;
	private String userRealName;
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Locale getLocale() {
		return m_locale;
	}
	public void setLocale(Locale p_locale) {
		m_locale = p_locale;
	}
	public String getUser() {
		return m_user;
	}

	public void setUser(String p_user) {
		m_user = p_user;
	}
	
	/**
	 * Compares only m_user and m_locale through AbstractDTO's null-tolerant static equals. Any
	 * subclass instance also passes the instanceof check.
	 */
	public boolean equals(Object o){
		if (o == null || !(o instanceof ContextDTO)) {
			return false;
		}
		ContextDTO t_context = (ContextDTO)o;
		
		if (!equals(m_user, t_context.getUser())) {
			return false;
		}
		if (!equals(m_locale, t_context.getLocale())) {
			return false;
		}
		
		return true;
	}
	/**
	 * Sums the hashes of the same two fields that equals compares, counting null as 0, so equal
	 * contexts hash alike; with user and locale both null the result is 0.
	 */
	public int hashCode(){
		int t_result = 0;
		t_result += (m_user == null) ? 0: m_user.hashCode();
		t_result += (m_locale == null) ? 0: m_locale.hashCode();
		
		return t_result;
	}
	
	public String toString() {
		return VOUtils.format(this);
	}

	public String getWorkstation() {
		return m_workstation;
	}

	public void setWorkstation(String p_workstation) {
		m_workstation = p_workstation;
	}

	public String getDigver() {
		return digver;
	}

	public void setDigver(String digver) {
		this.digver = digver;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getRut() {
		return rut;
	}

	public void setRut(String rut) {
		this.rut = rut;
	}

	public String getUserRealName() {
		return userRealName;
	}

	public void setUserRealName(String userRealName) {
		this.userRealName = userRealName;
	}

}
