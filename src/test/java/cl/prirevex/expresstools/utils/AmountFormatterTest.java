/*
 * Checks AmountFormatter's half-up rounding at the precisions of its context. With
 * init.properties, simple amounts keep three decimals and financial ones five, and null gives 0.
 * realMode.properties falls back to two and four.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;

import cl.prirevex.expresstools.context.TestContext;

import org.junit.Test;

public class AmountFormatterTest {

	@Test
	public void roundsHalfUpAtTheContextPrecisions() throws Exception {
		AmountFormatter t_formatter = new AmountFormatter(new TestContext("init.properties"));
		assertEquals(1.235, t_formatter.formatSimpleDecimal(1.2345), 0d);
		assertEquals(1.23457, t_formatter.formatFinancialDecimal(1.234565), 0d);
		assertEquals(3.0, t_formatter.formatCustomizedDecimal(2.5, 0), 0d);
		assertEquals(0.0, t_formatter.formatSimpleDecimal((Double) null).doubleValue(), 0d);
	}

	@Test
	public void missingPrecisionsGiveTwoAndFour() throws Exception {
		AmountFormatter t_formatter = new AmountFormatter(new TestContext("realMode.properties"));
		// At two places 2.345 rounds up and 2.3449 down. At four places 1.23455 rounds up to
		// 1.2346.
		assertEquals(2.35, t_formatter.formatSimpleDecimal(2.345), 0d);
		assertEquals(2.34, t_formatter.formatSimpleDecimal(2.3449), 0d);
		assertEquals(1.2346, t_formatter.formatFinancialDecimal(1.23455), 0d);
	}
}
