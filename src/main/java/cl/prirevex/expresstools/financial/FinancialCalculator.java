/*
 * Static formulas for level-payment loans: capital and interest parts of a payment, cumulative
 * capital, remaining balance, payment amounts, period rates, future value, and a Newton-Raphson
 * rate solver. The payment and interestRate methods take percentages, while the amortization and
 * futureValue methods take fractions; anualRate and tir both start from rate().
 */
package cl.prirevex.expresstools.financial;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;
import cl.prirevex.expresstools.enums.InterestTypeEnum;
import cl.prirevex.expresstools.enums.PaymentPeriodTypeEnum;
import cl.prirevex.expresstools.utils.AmountFormatter;

public class FinancialCalculator
{
    /**
     * Capital part of payment x under a fixed payment r: r discounted over the n-x+1 payments
     * still due. For r=100, i=0.1, n=3, x=1 this gives 100/1.331 = 75.13.
     */
    public static Double calculateCapitalQuotaAmortization(Double p_dividend, Double p_interest, Long p_periods, Long p_nQuota)
    {
        double r = p_dividend.doubleValue();
        double i = p_interest.doubleValue();
        int n = p_periods.intValue();
        int x = p_nQuota.intValue();

        double t_result = r * (1d / Math.pow(1d + i, n - x + 1));

        return new Double(t_result);
    }


    /**
     * Complement of the capital part, so the two results for the same inputs add up to r; for the
     * example above it gives 24.87.
     */
    public static Double calculateInterestQuotaAmortization(Double p_dividend, Double p_interest, Long p_periods, Long p_nQuota)
    {
        double r = p_dividend.doubleValue();
        double i = p_interest.doubleValue();
        int n = p_periods.intValue();
        int x = p_nQuota.intValue();

        double t_result = r * (1d - 1d / Math.pow(1d + i, n - x + 1));

        return new Double(t_result);
    }


    /**
     * Capital repaid after x payments. For r=100, i=0.1, n=3: x=1 gives 75.13, and x=3 gives
     * 248.69, the whole present value. With i=0 it yields NaN.
     */
    public static Double calculateAmortizedDebt(Double p_dividend, Double p_interest, Long p_periods, Long p_nQuota)
    {
        double r = p_dividend.doubleValue();
        double i = p_interest.doubleValue();
        int n = p_periods.intValue();
        int x = p_nQuota.intValue();

        double t_result = r * ((Math.pow(1d + i, x) - 1d) / (i * Math.pow(1d + i, n)));

        return new Double(t_result);
    }


    /**
     * Present value of the n-x payments still due, which is the balance after payment x. For
     * r=100, i=0.1, n=3, x=1: 100*0.21/0.121 = 173.55 = 248.69 - 75.13.
     */
    public static Double calculateAmortizedInterest(Double p_dividend, Double p_interest, Long p_periods, Long p_nQuota)
    {
        double r = p_dividend.doubleValue();
        double i = p_interest.doubleValue();
        int n = p_periods.intValue();
        int x = p_nQuota.intValue();

        double t_result = r * ((Math.pow(1d + i, n - x) - 1d) / (i * Math.pow(1d + i, n - x)));

        return new Double(t_result);
    }


    public static Double rate(long p_numberOfPeriods, double p_payment, double p_creditAmount)
            throws Exception
    {
        return rate(p_numberOfPeriods, p_payment, p_creditAmount, 1.1d);
    }


    /**
     * Solves z = i(1+i)^n/((1+i)^n-1), with z = payment/credit, by Newton-Raphson on f(y) =
     * y^(n+1) - (z+1)y^n + z for y = 1+i; y = 1 is also a root. Because y starts at 0, the first
     * pass always runs. Example: n=3, payment 100, credit 248.69 gives z ≈ 0.4021 and a result of
     * about 0.1.
     */
    public static Double rate(long p_numberOfPeriods, double p_payment, double p_creditAmount, double p_estimacion)
            throws Exception
    {
        long n = p_numberOfPeriods;
        double z = p_payment / p_creditAmount;
        int i = 0;
        double y = 0d;
        double x = p_estimacion;

        // Aproximación por Newton-Raphson, hasta 4 decimales o 50 iteraciones
        while (Math.floor((y - 1d) * 10000d) != Math.floor((x - 1) * 10000) && i < 50)
        {
            y = x;
            x = y - (Math.pow(y, n + 1) - Math.pow(y, n) * (z + 1d) + z) / ((n + 1) * Math.pow(y, n) - n * (z + 1d) * Math.pow(y, n - 1));
            i++;
        }

        // Reaching the cap counts as no convergence and is thrown as a plain Exception.
        if (i == 50)
        {
            throw new Exception("No se logro aproximar mediante Newton-Raphson al valor del tasa interes.");
        }

        return new Double(x - 1d);
    }


    /**
     * Uses p_periodicity*p_installment periods at p_rate/100/p_periodicity each; for 1000 at 12,
     * periodicity 12 and 1 installment, 1.01^12 = 1.126825 gives 88.85.
     */
    public static Double simplePayment(double p_presentValue, double p_rate, long p_periodicity, long p_installment)
    {

        long t_numberOfDividends = p_periodicity * p_installment;
        double t_nominalRate = p_rate / 100d / p_periodicity;
        double i = Math.pow((1d + t_nominalRate), t_numberOfDividends);

        double t_payment = p_presentValue * (t_nominalRate * i) / (i - 1d);

        return new Double(t_payment);
    }


    /**
     * A future value is added to the compounded present value, and p_numberOfDividends is the
     * period count itself. For BEGINNING the end-of-period payment is divided by 1 + rate; any
     * other type returns 0.
     */
    public static Double payment(PaymentPeriodTypeEnum p_paymentPeriod, Double p_rate, Double p_presentValue, Double p_futureValue, Long p_periodicity, Long p_numberOfDividends)
    {
        double t_payment = 0d;
        double t_nominalRate = p_rate.doubleValue() / 100d / p_periodicity.doubleValue();
        double i = Math.pow((1d + t_nominalRate), p_numberOfDividends.longValue());

        if (PaymentPeriodTypeEnum.BEGINNING.equals(p_paymentPeriod))
        {
            t_payment = (t_nominalRate * (p_presentValue.doubleValue() * i + p_futureValue.doubleValue())) / ((t_nominalRate + 1d) * (i - 1d));
        }
        else if (PaymentPeriodTypeEnum.END.equals(p_paymentPeriod))
        {
            t_payment = (t_nominalRate * (p_presentValue.doubleValue() * i + p_futureValue.doubleValue())) / (i - 1d);
        }

        return new Double(t_payment);
    }


    /**
     * Compound takes the periodicity-th root, so 12.6825 with 12 gives 0.01. Simple divides, so 12
     * with 12 gives 0.01. Other types return 0.
     */
    public static Double interestRate(Double p_rate, Long p_periodicity, InterestTypeEnum p_interestType)
    {
        double t_interest = 0d;

        if (InterestTypeEnum.COMPOUND.equals(p_interestType))
        {
            t_interest = Math.pow(1d + p_rate.doubleValue() / 100d, 1d / p_periodicity.doubleValue()) - 1d;
        }
        else if (InterestTypeEnum.SIMPLE.equals(p_interestType))
        {
            t_interest = (p_rate.doubleValue() / p_periodicity.doubleValue()) / 100d;
        }

        return new Double(t_interest);
    }


    /**
     * Here p_rate is a fraction: 1000 at 0.01 over 3 periods gives 1030.30 compound or 1030
     * simple. An unknown type returns null.
     */
    public static Double futureValue(InterestTypeEnum p_interestType, Double p_creditAmount, Double p_rate, Long p_deferredPeriod)
    {
        if (InterestTypeEnum.COMPOUND.equals(p_interestType))
        {
            return new Double(p_creditAmount.doubleValue() * Math.pow(1d + p_rate.doubleValue(), p_deferredPeriod.doubleValue()));
        }
        else if (InterestTypeEnum.SIMPLE.equals(p_interestType))
        {
            return new Double(p_creditAmount.doubleValue() * (1d + p_rate.doubleValue() * p_deferredPeriod.doubleValue()));
        }
        else
        {
            return null;
        }
    }


    /**
     * Compounds rate() over p_periodicity periods as a percentage that AmountFormatter formats to
     * 2 decimals, e.g. 0.01 with 12 gives 12.68.
     */
    public static Double anualRate(IGeneralApplicationContext p_gac, Double p_amount, Long p_numberOfDividends, Double p_rate, Double p_payment, Long p_periodicity)
            throws Exception
    {
        double t_result = 0d;

        /** Primero se calcula la tasa por periodo **/
        Double t_rate = FinancialCalculator.rate(p_numberOfDividends.longValue(), p_payment.doubleValue(), p_amount.doubleValue());

        t_result = new AmountFormatter(p_gac).formatCustomizedDecimal(
                (Math.pow(t_rate.doubleValue() + 1d, p_periodicity.longValue()) - 1d) * 100d, 2);

        return new Double(t_result);
    }


    /**
     * Per-period rate scaled to percent, with no compounding or rounding.
     */
    public static Double tir(Long p_numberOfPeriods, Double p_payment, Double p_presentValue)
            throws Exception
    {
        double tir = 0d;

        /** Primero se calcula la tasa por periodo **/
        Double t_rate = FinancialCalculator.rate(p_numberOfPeriods.longValue(), p_payment.doubleValue(), p_presentValue.doubleValue());

        tir = t_rate.doubleValue() * 100d;

        return new Double(tir);
    }
}
