package cl.prirevex.expresstools.context;

/**
 * An application's context as the tests build it: init on a properties file of the test class path.
 */
public class TestContext extends AbstractGeneralApplicationContext {

	public TestContext(String p_file) throws GeneralApplicationException {
		init(p_file);
	}
}
