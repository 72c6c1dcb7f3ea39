package cl.prirevex.expresstools.daos;

import cl.prirevex.expresstools.daos.configurator.Dao;
import cl.prirevex.expresstools.daos.configurator.DaoFactoryConfigurator;
import cl.prirevex.expresstools.daos.configurator.DaoFactoryDefinition;
import cl.prirevex.expresstools.exceptions.DaoException;
import cl.prirevex.expresstools.exceptions.DaoFactoryConfigException;

import org.apache.log4j.Logger;

/**
 * Factory para obtener un Dao. Para ello, debe configurarse
 * el archivo XML persistence/daoFactory.xml para especificar los objetos DAOs
 * disponibles. 
 * <p>
 * La implementación de una clase DAO <code>MyClassDao</code> es 
 * <code>cl.mydao.MyClassDaoImpl</code>. Luego, el persistence/daoFactory.xml debe 
 * contener la siguiente entrada:
 * <code>
 * 	<</code><b>dao</b><code>></code><br>
 * 	&nbsp;&nbsp;&nbsp;&nbsp;<code><</code><b>interface</b><code>></code>
 * 		cl.mydao.MyClassDao
 * 	<code><</code><b>/interface</b><code>></code><br>
 * 	&nbsp;&nbsp;&nbsp;&nbsp;<code><</code><b>real</b><code>></code>
 * 		cl.mydao.MyClassDaoImpl
 * 	<code><</code><b>/real</b><code>></code><br>
 * 	&nbsp;&nbsp;&nbsp;&nbsp;<code><</code><b>mock</b><code>></code>
 * 		cl.mydao.MockMyClassDaoImpl
 * 	<code><</code><b>/mock</b><code>></code><br>
 * 	<code><</code><b>/dao</b><code>></code><br>
 * 
 * Para obtener un objeto DAO desde ExpressTools se utiliza el método 
 * getDao(), el cual obtiene el objeto DAO según sea necesario. 
 * Con Mode=real se instancia el DAO real; con cualquier otro modo se 
 * instancia el DAO mock. Así, para el caso anterior el código es: 
 * <code>
 * 	try {
 * 		DAOFactory t_factory = DAOFactory.getInstance();
 * <br>
 * 		MyClassDao myDao = (MyClassDao)t_factory.getDao(MyClassDao.class);
 * <br>
 * 		SomeClass someClass = new SomeClass(); 
 * <br>
 * 		myDao.doMyAction(someClass); 
 * 	} catch (DaoException e) { ...}
 * </code>
 */
public class DAOFactory {

	/**
	 * Created on first request. The configuration is read only once, in the constructor.
	 */
	private static DAOFactory s_instance = null;
	private Logger m_logger = null;
	private DaoFactoryDefinition m_daoDefinition = null;
	
	/**
	 * If the configuration fails, no instance is stored and the next getInstance tries again.
	 */
	private DAOFactory() throws DaoFactoryConfigException {
		initialize();
		m_logger = Logger.getLogger(this.getClass());
		m_logger.debug("DAOFactory inicializado");
	}	
	
	/**
	 * Obtiene el singleton de la clase
	 * 
	 * @return
	 */
	public static synchronized DAOFactory getInstance() throws DaoFactoryConfigException {
		 if (s_instance == null) {
	        s_instance = new DAOFactory();
		 }
		return s_instance;
	 }	
	 
	 /**
	  * Inicia los parametros para luego cargar los DAOs desde el configurador 
	  */
	 private void initialize() throws DaoFactoryConfigException {
		 DaoFactoryConfigurator t_configurator = new DaoFactoryConfigurator();
		 m_daoDefinition = t_configurator.config();
	}	
	
	/**
	 * Obtiene la clase que implementa esta interfaz, agregada mediante el 
	 * configurador en tiempo de ejecucion 
	 * 
	 * @param p_class
	 * @return
	 * @throws DaoException
	 */
	public Object getDao(Class p_class) throws DaoException {
		try {
			// The lookup key is the fully qualified interface name, which must match the interface
			// element in persistence/daoFactory.xml.
			if (!m_daoDefinition.getDaoMap().containsKey(p_class.getName())) {
				throw new DaoException();
			}
			
			Dao t_dao = (Dao) m_daoDefinition.getDaoMap().get(p_class.getName());
			Class t_class = null;
			
			// Only the exact mode "real" selects the real class. Any other value, including one in
			// different case, selects the mock class.
			if (m_daoDefinition.getMode().equals("real")) {
				t_class = Class.forName(t_dao.getRealDao());
			} else {
				t_class = Class.forName(t_dao.getMockDao());
			}
			
			// Every call builds a new instance, so the implementation needs an accessible
			// no-argument constructor.
			return t_class.newInstance();
			
		} catch (Exception e) {
			// Every failure becomes a DaoException with no message or cause: an unknown key, a
			// missing class, a failing constructor, or a null mode.
			throw new DaoException();
		}
	}
	
}
