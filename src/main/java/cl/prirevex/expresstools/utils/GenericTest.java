package cl.prirevex.expresstools.utils;

import java.util.List;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public abstract class GenericTest extends TestCase {

	public GenericTest(final String p_name) {
		super(p_name);
	}

	/**
	 * Return a test suite that will cover ALL the JUST ONE testCase
	 * the current class contains.
	 *
	 * @param p_class the testCase to be run
	 * @return the test suite that will run the testCase
	 */
	public static TestSuite suite(final Class p_class) {
		// Wraps one TestCase class; every test method it declares runs.
		final TestSuite t_suite = new TestSuite();

		t_suite.addTestSuite(p_class);

		return t_suite;
	}

	/**
	 * @see junit.framework.TestCase#setUp()
	 */
	protected void setUp() {
		System.out.println("Beginning " + getClass().getName());
	}

	/**
	 * @see junit.framework.TestCase#tearDown()
	 */
	protected void tearDown() {
		System.out.println("Ending " + getClass().getName());
	}

	/**
	 * Perform the unit test from a given class.
	 *
	 * @param p_class the class unit test to run.
	 */
	public static void run(final Class p_class) {
		TestRunner.run(suite(p_class));
	}

	/**
	 * Makes a check over the p_list and asserts if the firstObject type is the same 
	 * to the p_class received like parameter.
	 *
	 * @param p_class the class of the expected object type.
	 * @param p_list the list to be inspected.
	 */
	public static void assertType(final Class p_class, final List p_list) {
		assertNotNull(p_list);
		// The list must be non-empty; only its first element's class is checked.
		assertTrue(!p_list.isEmpty());

		assertType(p_class, p_list.get(0));
	}

	/**
	 * Makes a check over the p_object and asserts if the object type is the same 
	 * to the p_class received like parameter.
	 *
	 * @param p_class the class of the expected object type.
	 * @param p_object the object to be inspected.
	 */
	public static void assertType(final Class p_class, final Object p_object) {
		assertNotNull(p_object);

		// Exact class match: an instance of a subclass fails.
		if (!p_object.getClass().equals(p_class)) {
			fail("Difference Class :: Object Class: " + p_object.getClass().getName());
		}   
	}   
}
