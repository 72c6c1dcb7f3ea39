/*
 * Exercises ServiceInvocationContext, which holds per-thread values, timings, errors and warnings.
 * Timings add up per key with a call count. newCopy shares the error list with its source. merge
 * takes the other context's values, timings, lists and mock flag. A filled context survives Java
 * serialization.
 */
package cl.prirevex.expresstools.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cl.prirevex.expresstools.enums.ErrorTypeEnum;
import cl.prirevex.expresstools.types.ErrorDTO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ServiceInvocationContextTest {

	@Test
	public void timesAddUpAndOnlyRelevantOnesAreListed() {
		ServiceInvocationContext t_sic = ServiceInvocationContext.initServiceInvocationContext();
		t_sic.putTime("dao", 30);
		t_sic.putTime("dao", 40);
		t_sic.putTime("fast", 49);
		// getTime sums the puts for a key, 30 + 40 = 70, and getPair counts them. An unknown key
		// gives 0.
		assertEquals(70, t_sic.getTime("dao"));
		assertEquals(2, t_sic.getPair("dao").getTimes());
		assertEquals(0, t_sic.getTime("none"));

		// 49 ms is too small to be listed, so "fast" is left out of the listing but still counted
		// in the total: 30 + 40 + 49 = 119.
		String t_times = t_sic.timeMapString();
		assertTrue(t_times.startsWith("dao[2]: 70 ms"));
		assertFalse(t_times.contains("fast"));
		assertTrue(t_times.endsWith(" TOTAL: 119 ms"));
	}

	@Test
	public void copySharesErrorsAndMergeTakesTheOthers() {
		ServiceInvocationContext t_sic = ServiceInvocationContext.initServiceInvocationContext();
		t_sic.put("user", "ana");
		t_sic.putTime("dao", 60);
		// The size check shows the copy's error list is the very list of the original.
		ServiceInvocationContext t_copy = t_sic.newCopy();
		t_copy.addErrors(new ErrorDTO());
		assertEquals("ana", t_copy.get("user"));
		assertEquals(1, t_sic.getErrors().size());

		ServiceInvocationContext t_other = ServiceInvocationContext.initServiceInvocationContext();
		t_other.put("user", "luis");
		t_other.putTime("dao", 40);
		t_other.addWarnings(new ErrorDTO());
		t_other.setMock(true);
		// The other context's value replaces "user", and its 40 ms adds to the 60 ms held, with
		// two calls counted. Its warning list is taken as is, the error list becomes its empty one
		// and the mock flag is taken.
		t_sic.merge(t_other);
		assertEquals("luis", t_sic.get("user"));
		assertEquals(100, t_sic.getTime("dao"));
		assertEquals(2, t_sic.getPair("dao").getTimes());
		assertSame(t_other.getWarnings(), t_sic.getWarnings());
		assertTrue(t_sic.getErrors().isEmpty());
		assertTrue(t_sic.isMock());
	}

	@Test
	public void requestsOnOtherThreadsKeepTheirOwnContext() throws Exception {
		ServiceInvocationContext.initServiceInvocationContext().put("user", "ana");
		// The other thread gets its own context, so the main thread's value is untouched after
		// join.
		Thread t_other = new Thread(() -> ServiceInvocationContext.initServiceInvocationContext().put("user", "luis"));
		t_other.start();
		t_other.join();
		assertEquals("ana", ServiceInvocationContext.getServiceInvocationContext().get("user"));
	}

	@Test
	public void contextWithTimesIsWrittenAndReadBack() throws Exception {
		ServiceInvocationContext t_sic = ServiceInvocationContext.initServiceInvocationContext();
		t_sic.put("user", "ana");
		t_sic.putTime("dao", 75);
		ErrorDTO t_error = new ErrorDTO();
		t_error.setMensaje("timeout");
		t_error.setErrorType(ErrorTypeEnum.FATAL);
		t_sic.addErrors(t_error);

		ByteArrayOutputStream t_bytes = new ByteArrayOutputStream();
		ObjectOutputStream t_out = new ObjectOutputStream(t_bytes);
		t_out.writeObject(t_sic);
		t_out.close();
		ServiceInvocationContext t_read = (ServiceInvocationContext) new ObjectInputStream(
				new ByteArrayInputStream(t_bytes.toByteArray())).readObject();

		assertEquals("ana", t_read.get("user"));
		assertEquals(75, t_read.getTime("dao"));
		assertEquals(1, t_read.getPair("dao").getTimes());
		assertEquals(t_error, t_read.getErrors().get(0));
	}
}
