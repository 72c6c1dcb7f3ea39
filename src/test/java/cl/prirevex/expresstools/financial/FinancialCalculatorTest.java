/*
 * Checks FinancialCalculator against values worked by hand for 1,000,000 at 12% a year over 12
 * monthly payments. It covers the payment, the rate recovered from a payment, per-period rates,
 * future values and the split of an installment into capital and interest. Yearly rates go in as
 * percents, so 12 becomes 0.01 a month.
 */
package cl.prirevex.expresstools.financial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cl.prirevex.expresstools.context.TestContext;
import cl.prirevex.expresstools.enums.InterestTypeEnum;
import cl.prirevex.expresstools.enums.PaymentPeriodTypeEnum;

import org.junit.Test;

public class FinancialCalculatorTest {

	private static final Double AMOUNT = Double.valueOf(1000000d);
	private static final Double RATE = Double.valueOf(12d);
	private static final Long MONTHS = Long.valueOf(12L);
	private static final Double ZERO = Double.valueOf(0d);

	/** 1.000.000 at 1% a month over 12 months: 1.000.000 * 0.01 * 1.01^12 / (1.01^12 - 1). */
	private static final double END_PAYMENT = 88848.7886;

	@Test
	public void paymentAtEndAndAtBeginning() {
		assertEquals(END_PAYMENT, FinancialCalculator.payment(PaymentPeriodTypeEnum.END, RATE, AMOUNT, ZERO, MONTHS, MONTHS).doubleValue(), 1e-4);
		// Paying at the start of each month discounts every payment one period, so the payment is
		// END_PAYMENT / 1.01, about 87969.10. A null period type gives 0.
		assertEquals(END_PAYMENT / 1.01, FinancialCalculator.payment(PaymentPeriodTypeEnum.BEGINNING, RATE, AMOUNT, ZERO, MONTHS, MONTHS).doubleValue(), 1e-4);
		assertEquals(0d, FinancialCalculator.payment(null, RATE, AMOUNT, ZERO, MONTHS, MONTHS).doubleValue(), 0d);
		assertEquals(END_PAYMENT, FinancialCalculator.simplePayment(1000000d, 12d, 12L, 1L).doubleValue(), 1e-4);
	}

	@Test
	public void rateOfAKnownPaymentIsRecovered() throws Exception {
		// rate finds the monthly rate, 0.01, at which 12 payments of END_PAYMENT repay 1,000,000.
		// tir gives it as 1. The expected 12.68 matches (1.01^12 - 1) x 100 = 12.6825 at two
		// decimals.
		assertEquals(0.01, FinancialCalculator.rate(12L, END_PAYMENT, 1000000d).doubleValue(), 1e-5);
		assertEquals(1d, FinancialCalculator.tir(MONTHS, Double.valueOf(END_PAYMENT), AMOUNT).doubleValue(), 1e-3);
		assertEquals(12.68, FinancialCalculator.anualRate(new TestContext("init.properties"), AMOUNT, MONTHS, RATE,
				Double.valueOf(END_PAYMENT), MONTHS).doubleValue(), 0d);
	}

	@Test(expected = Exception.class)
	public void rateFailsWhenNewtonRaphsonDoesNotSettle() throws Exception {
		// With 0.5 as the fourth argument the search does not settle, and rate throws.
		FinancialCalculator.rate(12L, END_PAYMENT, 1000000d, 0.5d);
	}

	@Test
	public void interestRateAndFutureValueBySimpleOrCompoundInterest() {
		assertEquals(0.01, FinancialCalculator.interestRate(RATE, MONTHS, InterestTypeEnum.SIMPLE).doubleValue(), 1e-12);
		// SIMPLE splits the yearly rate evenly, 12 / 12 / 100 = 0.01. COMPOUND takes the twelfth
		// root, 1.12^(1/12) - 1 ≈ 0.009489. A null type gives 0.
		assertEquals(Math.pow(1.12, 1d / 12d) - 1d, FinancialCalculator.interestRate(RATE, MONTHS, InterestTypeEnum.COMPOUND).doubleValue(), 1e-12);
		assertEquals(0d, FinancialCalculator.interestRate(RATE, MONTHS, null).doubleValue(), 0d);

		Double t_rate = Double.valueOf(0.01);
		Long t_periods = Long.valueOf(2L);
		Double t_credit = Double.valueOf(1000d);
		// Over two periods at 1%, compounding gives 1000 x 1.01^2 = 1020.1 and simple interest
		// gives 1000 x 1.02 = 1020. A null type returns null.
		assertEquals(1020.1, FinancialCalculator.futureValue(InterestTypeEnum.COMPOUND, t_credit, t_rate, t_periods).doubleValue(), 1e-9);
		assertEquals(1020d, FinancialCalculator.futureValue(InterestTypeEnum.SIMPLE, t_credit, t_rate, t_periods).doubleValue(), 1e-9);
		assertNull(FinancialCalculator.futureValue(null, t_credit, t_rate, t_periods));
	}

	@Test
	public void installmentPartsAndAmortization() {
		Double t_dividend = Double.valueOf(100d);
		Double t_rate = Double.valueOf(0.1);
		Long t_periods = Long.valueOf(2L);
		Long t_first = Long.valueOf(1L);
		// For 100 at 10% over 2 periods, the capital of installment 1 is 100 / 1.21 ≈ 82.64.
		// Interest is the rest, so the parts add back to 100.
		double t_capital = FinancialCalculator.calculateCapitalQuotaAmortization(t_dividend, t_rate, t_periods, t_first).doubleValue();
		double t_interest = FinancialCalculator.calculateInterestQuotaAmortization(t_dividend, t_rate, t_periods, t_first).doubleValue();
		assertEquals(100d / 1.21, t_capital, 1e-9);
		assertEquals(100d, t_capital + t_interest, 1e-9);

		// The debt at period 2 is 90.91 + 82.64 ≈ 173.55. The amortized interest is 100 / 1.1 ≈
		// 90.91 at period 1 and 0 at the last period.
		assertEquals(100d / 1.1 + 100d / 1.21, FinancialCalculator.calculateAmortizedDebt(t_dividend, t_rate, t_periods, t_periods).doubleValue(), 1e-9);
		assertEquals(100d / 1.1, FinancialCalculator.calculateAmortizedInterest(t_dividend, t_rate, t_periods, t_first).doubleValue(), 1e-9);
		assertEquals(0d, FinancialCalculator.calculateAmortizedInterest(t_dividend, t_rate, t_periods, t_periods).doubleValue(), 0d);
	}
}
