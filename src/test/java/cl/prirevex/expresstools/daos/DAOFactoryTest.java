/*
 * Tests DAOFactory with the sample interface and its two nested implementations. In mock mode
 * getDao returns a new MockSampleDaoImpl on every call. An interface the factory's file does not
 * list, such as Runnable, throws DaoException.
 */
package cl.prirevex.expresstools.daos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import cl.prirevex.expresstools.exceptions.DaoException;

import org.junit.Test;

public class DAOFactoryTest {

	public interface SampleDao {
	}

	public static class SampleDaoImpl implements SampleDao {
	}

	public static class MockSampleDaoImpl implements SampleDao {
	}

	@Test
	public void mockModeGivesANewMockEachTime() throws Exception {
		Object t_dao = DAOFactory.getInstance().getDao(SampleDao.class);
		assertEquals(MockSampleDaoImpl.class, t_dao.getClass());
		assertNotSame(t_dao, DAOFactory.getInstance().getDao(SampleDao.class));
	}

	@Test(expected = DaoException.class)
	public void interfaceNotInTheFileIsRejected() throws Exception {
		DAOFactory.getInstance().getDao(Runnable.class);
	}
}
