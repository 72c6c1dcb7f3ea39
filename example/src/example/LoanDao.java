package example;

/**
 * Reads the amount of a loan.
 */
public interface LoanDao {

	public double findLoanAmount(String p_loanId);
}
