/*
 * Tests a converter that copies like-named properties between beans whose property types differ. A
 * single converter built once from a test context over "init.properties" is shared by every test.
 * Form text becomes typed values and typed values become text again: dates as day/month/year,
 * flags as "Y"/"N" or "1", decimals with dot thousands and comma decimals, and enums by name.
 * Typed flags and enums also become numeric record values and come back unchanged. Lists are
 * converted element by element, and a separate assembler built on the same context is checked for
 * how it treats a "-1" count.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cl.prirevex.expresstools.context.TestContext;
import cl.prirevex.expresstools.enums.ErrorTypeEnum;
import cl.prirevex.expresstools.exceptions.ConvertException;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.BeforeClass;
import org.junit.Test;

public class SimpleConverterTest {

	/** A form bean: every value is text. */
	public static class FormBean {
		/**
		 * Every form value is a String, and each property name matches one in TypedBean, so the
		 * tests expect values to move between the like-named pairs.
		 */
		private String m_date, m_active, m_amount, m_count, m_errorType;
		public String getDate() { return m_date; }
		public void setDate(String p_date) { m_date = p_date; }
		public String getActive() { return m_active; }
		public void setActive(String p_active) { m_active = p_active; }
		public String getAmount() { return m_amount; }
		public void setAmount(String p_amount) { m_amount = p_amount; }
		public String getCount() { return m_count; }
		public void setCount(String p_count) { m_count = p_count; }
		public String getErrorType() { return m_errorType; }
		public void setErrorType(String p_errorType) { m_errorType = p_errorType; }
	}

	/** The typed bean behind the form. */
	public static class TypedBean {
		private DateTime m_date;
		private Boolean m_active;
		private Double m_amount;
		private Long m_count;
		private ErrorTypeEnum m_errorType;
		public DateTime getDate() { return m_date; }
		public void setDate(DateTime p_date) { m_date = p_date; }
		public Boolean getActive() { return m_active; }
		public void setActive(Boolean p_active) { m_active = p_active; }
		public Double getAmount() { return m_amount; }
		public void setAmount(Double p_amount) { m_amount = p_amount; }
		public Long getCount() { return m_count; }
		public void setCount(Long p_count) { m_count = p_count; }
		public ErrorTypeEnum getErrorType() { return m_errorType; }
		public void setErrorType(ErrorTypeEnum p_errorType) { m_errorType = p_errorType; }
	}

	/** A record that keeps the enum by its id and the flag as a number. */
	public static class RecordBean {
		/**
		 * Holds only the flag and the enum, both as Long, so converting from TypedBean leaves the
		 * date, amount and count behind.
		 */
		private Long m_active, m_errorType;
		public Long getActive() { return m_active; }
		public void setActive(Long p_active) { m_active = p_active; }
		public Long getErrorType() { return m_errorType; }
		public void setErrorType(Long p_errorType) { m_errorType = p_errorType; }
	}

	/**
	 * Created once in createConverter and shared by all tests, so no test may rely on it being
	 * fresh.
	 */
	static SimpleConverter s_converter;
	static TestContext s_context;

	@BeforeClass
	public static void createConverter() throws Exception {
		s_context = new TestContext("init.properties");
		s_converter = new SimpleConverter(s_context);
	}

	/**
	 * Only date, flag and count vary between callers; the amount is always "1.234,56" and the enum
	 * name is always "ERROR".
	 */
	static FormBean form(String p_date, String p_active, String p_count) {
		FormBean t_form = new FormBean();
		t_form.setDate(p_date);
		t_form.setActive(p_active);
		t_form.setAmount("1.234,56");
		t_form.setCount(p_count);
		t_form.setErrorType("ERROR");
		return t_form;
	}

	@Test
	public void formBeanToTypedBeanAndBack() throws Exception {
		// This overload creates the target instance itself and returns Object, hence the cast.
		TypedBean t_typed = (TypedBean) s_converter.convert(TypedBean.class, form("25/12/2024", "Y", "42"));
		// "25/12/2024" is read as day 25, month 12, year 2024 at midnight in the default time
		// zone.
		assertEquals(new DateTime(2024, 12, 25, 0, 0, 0, 0), t_typed.getDate());
		assertEquals(Boolean.TRUE, t_typed.getActive());
		// The dot groups thousands and the comma marks decimals, so "1.234,56" becomes exactly
		// 1234.56, with a zero tolerance.
		assertEquals(1234.56, t_typed.getAmount().doubleValue(), 0d);
		assertEquals(Long.valueOf(42L), t_typed.getCount());
		assertSame(ErrorTypeEnum.ERROR, t_typed.getErrorType());

		// The flag is set to false so the reverse conversion has to produce the false text.
		t_typed.setActive(Boolean.FALSE);
		FormBean t_form = new FormBean();
		// This overload fills an existing target instead of creating one.
		s_converter.convert(t_form, t_typed);
		assertEquals("25/12/2024", t_form.getDate());
		assertEquals("N", t_form.getActive());
		// The amount comes back as plain "1234.56", not in the grouped form it was read from.
		assertEquals("1234.56", t_form.getAmount());
		assertEquals("42", t_form.getCount());
		assertEquals("ERROR", t_form.getErrorType());
	}

	@Test
	public void enumByIdAndBooleanByNumberBothWays() throws Exception {
		TypedBean t_typed = new TypedBean();
		t_typed.setActive(Boolean.TRUE);
		t_typed.setErrorType(ErrorTypeEnum.FATAL);
		// The test expects TRUE to become 1 and FATAL to become its id, 4.
		RecordBean t_record = (RecordBean) s_converter.convert(RecordBean.class, t_typed);
		assertEquals(Long.valueOf(1L), t_record.getActive());
		assertEquals(Long.valueOf(4L), t_record.getErrorType());

		TypedBean t_back = (TypedBean) s_converter.convert(TypedBean.class, t_record);
		assertEquals(Boolean.TRUE, t_back.getActive());
		assertSame(ErrorTypeEnum.FATAL, t_back.getErrorType());
	}

	@Test
	public void listIsConvertedAndEmptied() throws Exception {
		List t_forms = new ArrayList();
		t_forms.add(form("01/01/2024", "N", "1"));
		// "1" is also read as true, and the unparsable count "abc" yields a null count rather than
		// an exception.
		t_forms.add(form("02/01/2024", "1", "abc"));
		List t_typed = s_converter.convert(TypedBean.class, t_forms);
		assertEquals(2, t_typed.size());
		// The source list is emptied by the conversion, so it cannot be reused afterwards.
		assertTrue(t_forms.isEmpty());
		assertEquals(Boolean.FALSE, ((TypedBean) t_typed.get(0)).getActive());
		assertEquals(Boolean.TRUE, ((TypedBean) t_typed.get(1)).getActive());
		assertNull(((TypedBean) t_typed.get(1)).getCount());
	}

	@Test(expected = ConvertException.class)
	public void dateInAnotherPatternIsRejected() throws Exception {
		// "2024-12-25" does not fit the day/month/year pattern, so a ConvertException must be
		// thrown.
		s_converter.convert(TypedBean.class, form("2024-12-25", "Y", "1"));
	}

	@Test
	public void assemblerTurnsMinusOneIntoNull() throws Exception {
		// The same form through the assembler gives a null count for "-1" while the other values
		// convert as usual.
		TypedBean t_typed = (TypedBean) new DtoAssembler(s_context).assemble(TypedBean.class, form("25/12/2024", "Y", "-1"));
		assertNull(t_typed.getCount());
		assertEquals(Boolean.TRUE, t_typed.getActive());
	}
}
