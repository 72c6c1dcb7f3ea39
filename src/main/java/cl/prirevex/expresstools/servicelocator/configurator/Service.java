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

    public void setName(String p_name)
    {
        m_name = p_name;
    }

    public String getJndiName()
    {
        return m_jndiName;
    }

    public void setJndiName(String p_jndiName)
    {
        m_jndiName = p_jndiName;
    }

    public String getUrl()
    {
        return m_url;
    }

    public void setUrl(String p_url)
    {
        m_url = p_url;
    }

    public String getHome()
    {
        return m_home;
    }

    public void setHome(String p_home)
    {
        m_home = p_home;
    }

    public void setRemote(String p_remote)
    {
        m_remote = p_remote;
    }

    public void setLocalHome(String p_localHome)
    {
        m_localHome = p_localHome;
    }

    public void setLocalRemote(String p_localRemote)
    {
        m_localRemote = p_localRemote;
    }
}
