/*
 * Holds the parsed configuration: server type, JNDI naming factory, provider URL, the value used
 * as URL package prefixes, and the services keyed by name.
 */
package cl.prirevex.expresstools.servicelocator.configurator;

import java.util.HashMap;
import java.util.Map;

public class Services
{
    private String m_serverType;
    private Map m_servicesMap = new HashMap();
    private String m_provider;
    private String m_factory;
    private String m_namingFactory;

    public String getFactory()
    {
        return m_factory;
    }
    
    public void setFactory(String factory)
    {
        m_factory = factory;
    }
    
    public String getNamingFactory()
    {
        return m_namingFactory;
    }
    
    public void setNamingFactory(String namingFactory)
    {
        m_namingFactory = namingFactory;
    }
    
    public String getProvider()
    {
        return m_provider;
    }

    public void setProvider(String provider)
    {
        m_provider = provider;
    }

    /**
     * Returns the backing map itself, so changes made by callers alter this configuration.
     */
    public Map getServices()
    {
        return m_servicesMap;
    }

    public void setServices(Map services)
    {
        m_servicesMap = services;
    }

    public void addService(Service p_service)
    {
        // Keyed by the service's current name, so a later service with the same name replaces the
        // earlier one, and a service without a name is stored under null.
        m_servicesMap.put(p_service.getName(), p_service);
    }

    public void setServerType(String serverType)
    {
        m_serverType = serverType;
    }

    public String getServerType()
    {
        return m_serverType;
    }
}
