/*
 * Tests a number formatter built from a test context's resources. Decimals are written with dot
 * thousands and comma decimals, with separate digit limits for simple, financial and caller-chosen
 * formats. Peso amounts lose their decimals, and formatted text is read back into numbers.
 */
package cl.prirevex.expresstools.utils.numberFormat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cl.prirevex.expresstools.context.TestContext;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

public class NumberFormatterTest {

	private static NumberFormatter s_formatter;

	@BeforeClass
	public static void createFormatter() throws Exception {
		s_formatter = new NumberFormatter(new TestContext("init.properties"));
	}

	@Test
	public void decimalsFollowTheResourceLimitsInTheResourceLocale() {
		// Simple format rounds 1234.567 to two decimals but still shows one for 2d, so "2,0".
		assertEquals("1.234,57", s_formatter.formatSimpleDecimal(1234.567));
		assertEquals("2,0", s_formatter.formatSimpleDecimal(2d));
		// Financial format keeps up to four decimals and at least two, giving "1.234,5679" and
		// "0,50".
		assertEquals("1.234,5679", s_formatter.formatFinancialDecimal(1234.56789));
		assertEquals("0,50", s_formatter.formatFinancialDecimal(0.5));
		assertEquals("3,10", s_formatter.formatCustomizedDecimal(3.1, 2));
		// A null number gives empty text rather than an exception.
		assertEquals("", s_formatter.formatSimpleDecimal((Double) null));
	}

	@Test
	public void pesoAmountsHaveNoDecimals() {
		assertEquals("1.234", s_formatter.formatSimpleDecimal(Double.valueOf(1234.99), "PESO"));
		// The currency code matches without regard to case, and 1234.99 is cut to 1.234 rather
		// than rounded up.
		assertEquals("1.234", s_formatter.formatFinancialDecimal(1234.99, "clp"));
		assertEquals("1.234,99", s_formatter.formatSimpleDecimal(1234.99, "USD"));
	}

	@Test
	public void pesoAmountsKeepTheirThousandsUnderLocaleUS() throws Exception {
		// The format a formatter builds when the resources name no "lenguage".
		NumberFormatter t_formatter = new NumberFormatter(new TestContext("init.properties"));
		// The private "format" field is replaced through reflection with a US instance, so the
		// output uses commas for thousands.
		Field t_format = NumberFormatter.class.getDeclaredField("format");
		t_format.setAccessible(true);
		t_format.set(t_formatter, NumberFormat.getInstance(Locale.US));
		assertEquals("1,234", t_formatter.formatFinancialDecimal(1234.99, "CLP"));
		assertEquals("1,234,567", t_formatter.formatLong(Long.valueOf(1234567L)));
	}

	@Test
	public void textIsRestoredToDouble() {
		assertEquals(1234.56, s_formatter.restoreDouble("1.234,56").doubleValue(), 0d);
		// "12.5" is still read as twelve and a half, not as 125.
		assertEquals(12.5, s_formatter.restoreDouble("12.5").doubleValue(), 0d);
		// Blank text yields null.
		assertNull(s_formatter.restoreDouble(" "));
		// unformatNumber returns the digits as text with a dot as the decimal mark.
		assertEquals("1234.56", s_formatter.unformatNumber("1.234,56"));
	}
}
