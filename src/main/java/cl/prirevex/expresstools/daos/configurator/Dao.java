/*
 * Holds the interface, real and mock strings read from one dao element; each stays null until its
 * setter runs.
 */
package cl.prirevex.expresstools.daos.configurator;

/**
 * Dao.
 */
public class Dao {

    private String interfaceDao = null;
    private String realDao = null;
    private String mockDao = null;

    public Dao() {
    }

    public String getInterfaceDao() {
        return interfaceDao;
    }

    /**
     * Set this before the Dao reaches DaoFactoryDefinition.addDao, which keys its map by this
     * value.
     */
    public void setInterfaceDao(String interfaceDao) {
        this.interfaceDao = interfaceDao;
    }

    public String getMockDao() {
        return mockDao;
    }

    public void setMockDao(String mockDao) {
        this.mockDao = mockDao;
    }

    public String getRealDao() {
        return realDao;
    }

    public void setRealDao(String realDao) {
        this.realDao = realDao;
    }

}
