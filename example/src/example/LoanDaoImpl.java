package example;

/**
 * Real DAO: it would query the loans table, which this example has not.
 */
public class LoanDaoImpl implements LoanDao {

	public double findLoanAmount(String p_loanId) {
		throw new UnsupportedOperationException("No database in this example");
	}
}
