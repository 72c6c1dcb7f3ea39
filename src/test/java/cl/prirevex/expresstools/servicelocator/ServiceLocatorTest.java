/*
 * Tests ServiceLocator against a home object bound in JNDI under ejb/Sample. A locator on the
 * init.properties context resolves a service name to that home and returns the result of its
 * create. A name with no entry throws NotFoundServiceException.
 */
package cl.prirevex.expresstools.servicelocator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cl.prirevex.expresstools.context.TestContext;
import cl.prirevex.expresstools.enums.IServiceEnum;
import cl.prirevex.expresstools.exceptions.NotFoundServiceException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.naming.InitialContext;

import org.junit.BeforeClass;
import org.junit.Test;

public class ServiceLocatorTest {

	/** The home interface of a deployed bean. */
	public interface SampleHome extends EJBHome {
		public String create();
	}

	/** The home the EJB container would bind. */
	public static class SampleHomeImpl implements SampleHome {
		public String create() {
			return "sample bean";
		}
		public void remove(Handle p_handle) {
		}
		public void remove(Object p_key) {
		}
		public EJBMetaData getEJBMetaData() {
			return null;
		}
		public HomeHandle getHomeHandle() {
			return null;
		}
	}

	/** An application's service names. */
	static class SampleService implements IServiceEnum {
		private String m_name;
		SampleService(String p_name) {
			m_name = p_name;
		}
		public String getName() {
			return m_name;
		}
		public int getCount() {
			return 0;
		}
		public IServiceEnum getElementByPosition(int p_position) {
			return this;
		}
		public int getOrdinalPosition() {
			return 0;
		}
		public int compareTo(Object p_object) {
			return 0;
		}
	}

	private static final SampleHome s_home = new SampleHomeImpl();

	@BeforeClass
	public static void bindHome() throws Exception {
		// The default InitialContext must accept binds here. The ejb subcontext is created first
		// so that ejb/Sample has a parent to bind into.
		InitialContext t_context = new InitialContext();
		t_context.createSubcontext("ejb");
		t_context.bind("ejb/Sample", s_home);
	}

	@Test
	public void serviceIsCreatedThroughItsHome() throws Exception {
		ServiceLocator t_locator = new ServiceLocator(new TestContext("init.properties"));
		// SAMPLE resolves to the home bound above. The locator's own context returns that same
		// object.
		assertEquals("sample bean", t_locator.getService(new SampleService("SAMPLE")));
		assertSame(s_home, t_locator.getContext().lookup("ejb/Sample"));
	}

	@Test(expected = NotFoundServiceException.class)
	public void unknownServiceIsNotFound() throws Exception {
		new ServiceLocator(new TestContext("init.properties")).getService(new SampleService("NONE"));
	}
}
