/*
 * Checks AbstractGeneralApplicationContext.init through TestContext against four properties files
 * on the test class path. Values are read, and isTesting follows the execution mode. A file
 * without its log4j entry, or a file that is not found, makes construction throw
 * GeneralApplicationException.
 */
package cl.prirevex.expresstools.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ApplicationContextTest {

	@Test
	public void initReadsPropertiesAndTurnsTestingOnForMock() throws Exception {
		TestContext t_context = new TestContext("init.properties");
		assertEquals("serviceLocator.xml", t_context.getProperty("serviceLocator"));
		assertTrue(t_context.isTesting());
	}

	@Test
	public void otherModeIsNotTestingAndMissingLog4jFileStillInitialises() throws Exception {
		// This file's execution mode is REAL, so isTesting is false.
		TestContext t_context = new TestContext("realMode.properties");
		assertEquals("REAL", t_context.getProperty("executionMode"));
		assertFalse(t_context.isTesting());
	}

	@Test(expected = GeneralApplicationException.class)
	public void fileWithoutLog4jFileIsRejected() throws Exception {
		new TestContext("noLog4j.properties");
	}

	@Test(expected = GeneralApplicationException.class)
	public void missingInitFileIsRejected() throws Exception {
		new TestContext("absent.properties");
	}
}
