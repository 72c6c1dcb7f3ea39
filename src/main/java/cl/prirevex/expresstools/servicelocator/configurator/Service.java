package cl.prirevex.expresstools.servicelocator.configurator;

/**
 * One service element of the service locator file: the name callers ask for, the JNDI name of its
 * home, an optional provider url of its own and the class names of its interfaces.
 */
public class Service
{
    private String m_name;
    private String m_jndiName;
    private String m_url;
    private String m_home;
    private String m_remote;
    private String m_localHome;
    private String m_localRemote;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getJndiName()
    {
        return m_jndiName;
    }

    public void setJndiName(String jndiName)
    {
        m_jndiName = jndiName;
    }

    public String getUrl()
    {
        return m_url;
    }

    public void setUrl(String url)
    {
        m_url = url;
    }

    public String getHome()
    {
        return m_home;
    }

    public void setHome(String home)
    {
        m_home = home;
    }

    public void setRemote(String remote)
    {
        m_remote = remote;
    }

    public void setLocalHome(String localHome)
    {
        m_localHome = localHome;
    }

    public void setLocalRemote(String localRemote)
    {
        m_localRemote = localRemote;
    }
}
