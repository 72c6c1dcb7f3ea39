/*
 * Checks equality, hashing and text of the transfer objects. AbstractDTO compares a subclass by
 * its getter values and prints them. ContextDTO compares user and locale but not workstation, and
 * ErrorDTO compares message and type but not exception class. ResponseDTO compares result data and
 * errors in order, and equal objects must hash alike.
 */
package cl.prirevex.expresstools.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cl.prirevex.expresstools.enums.ErrorTypeEnum;

import java.util.Locale;

import org.junit.Test;

public class DTOTest {

	/**
	 * A minimal AbstractDTO subclass whose single getter is what the inherited equals, hashCode
	 * and toString use.
	 */
	public static class AmountDTO extends AbstractDTO {
		private Long m_amount;
		public AmountDTO() { }
		public AmountDTO(long p_amount) { m_amount = Long.valueOf(p_amount); }
		public Long getAmount() { return m_amount; }
		public void setAmount(Long p_amount) { m_amount = p_amount; }
	}

	private static ContextDTO context(String p_user, String p_workstation) {
		ContextDTO t_context = new ContextDTO();
		t_context.setUser(p_user);
		t_context.setLocale(Locale.US);
		t_context.setWorkstation(p_workstation);
		return t_context;
	}

	/** An error as a service reports it. */
	public static ErrorDTO error(String p_message, ErrorTypeEnum p_type, Class p_exception) {
		ErrorDTO t_error = new ErrorDTO();
		t_error.setMensaje(p_message);
		t_error.setErrorType(p_type);
		t_error.setExceptionType(p_exception);
		return t_error;
	}

	@Test
	public void abstractDTOComparesItsProperties() {
		assertEquals(new AmountDTO(5), new AmountDTO(5));
		assertEquals(new AmountDTO(5).hashCode(), new AmountDTO(5).hashCode());
		assertNotEquals(new AmountDTO(5), new AmountDTO(6));
		// toString lists each getter as "name() = value - value class".
		assertTrue(new AmountDTO(5).toString().contains("getAmount() = 5 - java.lang.Long"));
	}

	@Test
	public void contextDTOComparesUserAndLocaleOnly() {
		assertEquals(context("ana", "pc1"), context("ana", "pc2"));
		assertEquals(context("ana", "pc1").hashCode(), context("ana", "pc2").hashCode());
		assertNotEquals(context("ana", "pc1"), context("eva", "pc1"));
		// equals(null) must return false rather than throw.
		assertFalse(context("ana", "pc1").equals(null));
	}

	@Test
	public void errorDTOComparesMessageAndType() {
		ErrorDTO t_error = error("timeout", ErrorTypeEnum.ERROR, IllegalStateException.class);
		assertEquals(t_error, error("timeout", ErrorTypeEnum.ERROR, null));
		assertEquals(t_error.hashCode(), error("timeout", ErrorTypeEnum.ERROR, null).hashCode());
		assertNotEquals(t_error, error("timeout", ErrorTypeEnum.FATAL, IllegalStateException.class));
		assertNotEquals(t_error, error("other", ErrorTypeEnum.ERROR, IllegalStateException.class));
	}

	@Test
	public void responseDTOComparesDataAndErrorsInOrder() {
		ResponseDTO t_first = new ResponseDTO();
		ResponseDTO t_second = new ResponseDTO();
		t_first.setResultData("data");
		t_second.setResultData("data");
		t_first.addError(error("a", ErrorTypeEnum.WARN, null));
		t_first.addError(error("b", ErrorTypeEnum.WARN, null));
		t_second.addError(error("b", ErrorTypeEnum.WARN, null));
		t_second.addError(error("a", ErrorTypeEnum.WARN, null));
		assertNotEquals(t_first, t_second);
		// getErrorList returns the live list. Moving b to the end turns b, a into a, b, the first
		// response's order, so the two become equal.
		t_second.getErrorList().add(t_second.getErrorList().remove(0));
		assertEquals(t_first, t_second);
		assertEquals(t_first.hashCode(), t_second.hashCode());
	}
}
