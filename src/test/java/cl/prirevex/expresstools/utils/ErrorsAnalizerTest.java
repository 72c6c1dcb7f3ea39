/*
 * Tests ErrorsAnalizer on ResponseDTOs built with DTOTest.error. analizeErrors throws
 * ServiceException when ERROR or FATAL entries are present, while INFO and WARN pass. findError
 * picks errors by their exception class.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cl.prirevex.expresstools.enums.ErrorTypeEnum;
import cl.prirevex.expresstools.exceptions.ServiceException;
import cl.prirevex.expresstools.types.DTOTest;
import cl.prirevex.expresstools.types.ErrorDTO;
import cl.prirevex.expresstools.types.ResponseDTO;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ErrorsAnalizerTest {

	@Test
	public void errorsBecomeAServiceExceptionNamingTheCaller() {
		ResponseDTO t_response = new ResponseDTO();
		t_response.addError(DTOTest.error("just so you know", ErrorTypeEnum.WARN, null));
		t_response.addError(DTOTest.error("line one\nline two", ErrorTypeEnum.ERROR, null));
		t_response.addError(DTOTest.error("fatal line", ErrorTypeEnum.FATAL, null));
		try {
			ErrorsAnalizer.analizeErrors(t_response);
			fail("ServiceException expected");
		} catch (ServiceException e) {
			// The message opens with the calling class and method joined by "->", so analizeErrors
			// names the method that called it.
			assertTrue(e.getMessage().startsWith(getClass().getName() + "->errorsBecomeAServiceExceptionNamingTheCaller received errors"));
			// The WARN entry is left out, and the two-line message is split at its newline, giving
			// three lines in order.
			assertEquals(Arrays.asList(new String[] { "line one", "line two", "fatal line" }), e.getSimpleMessage());
		}
	}

	@Test
	public void infoAndWarnOnlyPass() throws Exception {
		ResponseDTO t_response = new ResponseDTO();
		t_response.addError(DTOTest.error("info", ErrorTypeEnum.INFO, null));
		t_response.addError(DTOTest.error("warn", ErrorTypeEnum.WARN, null));
		ErrorsAnalizer.analizeErrors(t_response);
		// With only INFO and WARN entries, getMessages is empty as well.
		assertTrue(ErrorsAnalizer.getMessages(t_response).isEmpty());
	}

	@Test
	public void errorsAreFoundByExceptionClass() {
		ResponseDTO t_response = new ResponseDTO();
		ErrorDTO t_state = DTOTest.error("state", ErrorTypeEnum.ERROR, IllegalStateException.class);
		t_response.addError(t_state);
		t_response.addError(DTOTest.error("argument", ErrorTypeEnum.ERROR, IllegalArgumentException.class));
		List t_found = ErrorsAnalizer.findError(t_response, IllegalStateException.class);
		assertEquals(1, t_found.size());
		assertSame(t_state, t_found.get(0));
		// A null response gives an empty list, not an exception.
		assertTrue(ErrorsAnalizer.findError(null, IllegalStateException.class).isEmpty());
	}
}
