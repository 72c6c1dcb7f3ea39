package cl.prirevex.expresstools.daos.configurator;

import java.util.HashMap;
import java.util.Map;

/**
 * DaoFactoryDefinition.
 */
public class DaoFactoryDefinition {

    private String m_mode = null;
    private Map m_daoMap = null;

    /**
     * Constructor de clase DaoFactoryDefinition.
     *
     */
    public DaoFactoryDefinition() {
        m_daoMap = new HashMap();
    }

    /**
     * Regresa el mapa de Daos.
     * @return Map mapa de Daos.
     */
    public Map getDaoMap() {
        // Returns the internal map itself, so changes made by callers affect this definition.
        return m_daoMap;
    }

    /**
     * Set Map of Daos.
     * @param p_daoMap Map of Daos.
     */
    public void setDaoList(Map p_daoMap) {
        // Replaces the map; later addDao calls write into the map passed here.
        m_daoMap = p_daoMap;
    }

    /**
     * Regresa el modo de la fábrica.
     * @return String modo de la fábrica.
     */
    public String getMode() {
        return m_mode;
    }

    /**
     * Set the especification of the mode
     * @param p_mode the mode.
     */
    public void setMode(String p_mode) {
        m_mode = p_mode;
    }

    /**
     * Setea un Dao.
     * @param p_dao a Dao definition.
     */
    public void addDao(Dao p_dao) {
        // Keyed by interface name: a second Dao with the same interface replaces the first, and a
        // null interface is stored under the null key.
        m_daoMap.put(p_dao.getInterfaceDao(), p_dao);
    }

}
