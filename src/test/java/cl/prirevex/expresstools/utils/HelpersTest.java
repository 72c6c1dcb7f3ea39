/*
 * Tests small helpers. InformationUtils reads the class and method names of the current or calling
 * frame, and ListUtils and NumberValue accept null. GenericTest runs a JUnit 3 style suite with
 * printed markers around it. assertType checks the class of a value, or of a list's first element.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import junit.framework.AssertionFailedError;

import org.junit.Test;

public class HelpersTest {

	/** An application's test built on GenericTest. */
	public static class SampleGenericTest extends GenericTest {
		public SampleGenericTest(String p_name) {
			super(p_name);
		}
		public void testListType() {
			assertType(String.class, Arrays.asList(new String[] { "a" }));
		}
	}

	/**
	 * The previous class and method name the test that calls this helper. getStructuredName, read
	 * here, names this helper.
	 */
	private String[] callerOfThisHelper() {
		return new String[] { InformationUtils.getPreviousClassName(), InformationUtils.getPreviousMethodName(),
				InformationUtils.getStructuredName() };
	}

	@Test
	public void callerInformationNamesTheCallingFrames() {
		assertEquals("callerInformationNamesTheCallingFrames", InformationUtils.getMethodName());
		assertEquals(HelpersTest.class.getName(), InformationUtils.getClassName());
		assertEquals(HelpersTest.class.getName() + ".callerInformationNamesTheCallingFrames", InformationUtils.getStructuredName());
		String[] t_names = callerOfThisHelper();
		assertEquals(HelpersTest.class.getName(), t_names[0]);
		assertEquals("callerInformationNamesTheCallingFrames", t_names[1]);
		assertEquals(HelpersTest.class.getName() + ".callerOfThisHelper", t_names[2]);
	}

	@Test
	public void listAndNumberHelpersAcceptNull() {
		assertFalse(ListUtils.getIterator(null).hasNext());
		assertTrue(ListUtils.isEmpty(null));
		assertTrue(ListUtils.isEmpty(Collections.EMPTY_LIST));
		assertFalse(ListUtils.isNotEmpty(null));
		assertTrue(ListUtils.isNotEmpty(Collections.singletonList("a")));
		assertEquals("", NumberValue.numberValue(null));
		assertEquals("12.5", NumberValue.numberValue(Double.valueOf(12.5)));
	}

	@Test
	public void genericTestRunsTheSuiteAndNamesTheRunningClass() {
		// System.out is swapped for a buffer so run's printed lines can be checked. It is restored
		// in finally even if run throws.
		PrintStream t_stdout = System.out;
		ByteArrayOutputStream t_printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(t_printed, true));
		try {
			GenericTest.run(SampleGenericTest.class);
		} finally {
			System.setOut(t_stdout);
		}
		assertTrue(t_printed.toString().contains("Beginning " + SampleGenericTest.class.getName()));
		assertTrue(t_printed.toString().contains("Ending " + SampleGenericTest.class.getName()));
		// The single test method of SampleGenericTest must run and pass.
		assertTrue(t_printed.toString().contains("OK (1 test)"));
	}

	@Test
	public void assertTypeWantsTheExactClassOfTheFirstElement() {
		GenericTest.assertType(String.class, "text");
		// Only the first element is checked, so the Long after it is ignored. A class that is not
		// exact, or an empty list, fails.
		GenericTest.assertType(String.class, Arrays.asList(new Object[] { "a", Long.valueOf(1L) }));
		assertTypeFails(() -> GenericTest.assertType(Object.class, "text"));
		assertTypeFails(() -> GenericTest.assertType(String.class, new ArrayList()));
	}

	/**
	 * An AssertionFailedError is the expected outcome; returning normally falls through to fail.
	 */
	private static void assertTypeFails(Runnable p_check) {
		try {
			p_check.run();
		} catch (AssertionFailedError e) {
			return;
		}
		fail("assertType should have failed");
	}
}
