package example;

/**
 * Mock DAO, chosen by DAOFactory while daoFactory.xml says mode mock.
 */
public class MockLoanDaoImpl implements LoanDao {

	public double findLoanAmount(String p_loanId) {
		return 1000000d;
	}
}
