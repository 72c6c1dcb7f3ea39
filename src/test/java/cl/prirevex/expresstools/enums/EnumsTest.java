/*
 * Checks the library's enums. valueOf by name or by numeric id returns the same constant, and an
 * unknown name or id throws IllegalArgumentException. compareTo follows declaration order, and a
 * serialized constant reads back as the very same instance.
 */
package cl.prirevex.expresstools.enums;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cl.prirevex.expresstools.utils.resource.enumeration.ResourceEnum;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;

import org.junit.Test;

public class EnumsTest {

	@Test
	public void constantsByNameAndById() {
		assertSame(ErrorTypeEnum.WARN, ErrorTypeEnum.valueOf("WARN"));
		assertSame(ErrorTypeEnum.ERROR, ErrorTypeEnum.valueOf(Long.valueOf(3L)));
		assertSame(ErrorTypeEnum.FATAL, ErrorTypeEnum.valueOf(ErrorTypeEnum.FATAL.getId()));
		assertSame(InterestTypeEnum.COMPOUND, InterestTypeEnum.valueOf("COMPOUND"));
		assertSame(InterestTypeEnum.SIMPLE, InterestTypeEnum.valueOf(Long.valueOf(1L)));
		assertSame(PaymentPeriodTypeEnum.END, PaymentPeriodTypeEnum.valueOf("END"));
		// ServerModeEnum looks up by a short name; the constant's own name is rejected below.
		assertSame(ServerModeEnum.JBOSS402, ServerModeEnum.valueOf("JBOSS"));
		// ResourceEnum looks up by a short name and by an int: "pro" gives PROPERTIES and 0 gives
		// XML.
		assertSame(ResourceEnum.PROPERTIES, ResourceEnum.valueOf("pro"));
		assertSame(ResourceEnum.XML, ResourceEnum.valueOf(0));
	}

	@Test
	public void unknownNameOrIdIsRejected() {
		assertRejected(() -> ErrorTypeEnum.valueOf("DEBUG"));
		assertRejected(() -> ErrorTypeEnum.valueOf(Long.valueOf(5L)));
		// Name lookups are case-sensitive: "compound" is refused while "COMPOUND" is found.
		assertRejected(() -> InterestTypeEnum.valueOf("compound"));
		assertRejected(() -> InterestTypeEnum.valueOf(Long.valueOf(3L)));
		assertRejected(() -> PaymentPeriodTypeEnum.valueOf("MIDDLE"));
		assertRejected(() -> ServerModeEnum.valueOf("JBOSS402"));
		assertRejected(() -> ResourceEnum.valueOf("txt"));
		assertRejected(() -> ResourceEnum.valueOf(2));
	}

	/**
	 * fail throws an AssertionError, which is not an Exception, so a lookup that returns normally
	 * escapes the catch and fails the test. Any other exception fails the instanceof check.
	 */
	private static void assertRejected(Callable p_lookup) {
		try {
			p_lookup.call();
			fail("IllegalArgumentException expected");
		} catch (Exception e) {
			assertTrue(e instanceof IllegalArgumentException);
		}
	}

	@Test
	public void constantsCompareInDeclarationOrder() {
		assertTrue(ErrorTypeEnum.INFO.compareTo(ErrorTypeEnum.FATAL) < 0);
		// COMPOUND compares greater than SIMPLE, so it is declared after it.
		assertTrue(InterestTypeEnum.COMPOUND.compareTo(InterestTypeEnum.SIMPLE) > 0);
		assertTrue(PaymentPeriodTypeEnum.BEGINNING.compareTo(PaymentPeriodTypeEnum.END) < 0);
		assertTrue(ServerModeEnum.WEBLOGIC81.compareTo(ServerModeEnum.JBOSS402) > 0);
		assertTrue(ResourceEnum.XML.compareTo(ResourceEnum.PROPERTIES) < 0);
	}

	@Test
	public void serializationGivesTheSameConstant() throws Exception {
		Object[] t_constants = { ErrorTypeEnum.FATAL, InterestTypeEnum.COMPOUND, PaymentPeriodTypeEnum.END,
				ServerModeEnum.WEBLOGIC81, ResourceEnum.XML, ResourceEnum.PROPERTIES };
		for (int i = 0; i < t_constants.length; i++) {
			ByteArrayOutputStream t_bytes = new ByteArrayOutputStream();
			ObjectOutputStream t_out = new ObjectOutputStream(t_bytes);
			t_out.writeObject(t_constants[i]);
			t_out.close();
			// assertSame is used rather than assertEquals, because deserializing must resolve to
			// the existing constant, not a new object.
			assertSame(t_constants[i], new ObjectInputStream(new ByteArrayInputStream(t_bytes.toByteArray())).readObject());
		}
	}
}
