/*
 * Runs a loan calculation end to end. It builds the context from init.properties, gets a LoanDao
 * from DAOFactory and reads the amount of loan L-1. It then prints the monthly payment at 12% a
 * year over 12 end-of-month payments, formatted by a NumberFormatter on the same context.
 */
package example;

import cl.prirevex.expresstools.daos.DAOFactory;
import cl.prirevex.expresstools.enums.PaymentPeriodTypeEnum;
import cl.prirevex.expresstools.financial.FinancialCalculator;
import cl.prirevex.expresstools.utils.numberFormat.NumberFormatter;

/**
 * Monthly payment of a loan at 12% a year over 12 payments, paid at the end of each month.
 */
public class LoanExample {

	public static void main(String[] p_args) throws Exception {
		ExampleContext t_context = new ExampleContext();
		System.out.println("Testing mode: " + t_context.isTesting());

		// LoanDaoImpl throws UnsupportedOperationException, so the run only completes when the
		// factory hands back MockLoanDaoImpl, which returns 1000000.
		LoanDao t_dao = (LoanDao) DAOFactory.getInstance().getDao(LoanDao.class);
		System.out.println("DAO: " + t_dao.getClass().getName());

		double t_amount = t_dao.findLoanAmount("L-1");
		// FinancialCalculatorTest passes this same shape for 1000000 and expects 88848.7886.
		Double t_payment = FinancialCalculator.payment(PaymentPeriodTypeEnum.END, Double.valueOf(12d),
				Double.valueOf(t_amount), Double.valueOf(0d), Long.valueOf(12L), Long.valueOf(12L));

		NumberFormatter t_formatter = new NumberFormatter(t_context);
		System.out.println("Loan " + t_formatter.formatSimpleDecimal(t_amount)
				+ " at 12% over 12 months: monthly payment " + t_formatter.formatSimpleDecimal(t_payment));
	}
}
