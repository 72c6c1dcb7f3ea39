/*
 * Facade that builds a server-specific worker from a configuration file and passes service and
 * context requests on to it. The constructor reads the "serviceLocator" property as the resource
 * name, parses that resource and picks the worker from the parsed server type.
 */
package cl.prirevex.expresstools.servicelocator;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;
import cl.prirevex.expresstools.enums.IServiceEnum;
import cl.prirevex.expresstools.enums.ServerModeEnum;
import cl.prirevex.expresstools.exceptions.NotFoundServiceException;
import cl.prirevex.expresstools.exceptions.ServiceLocatorConfigException;
import cl.prirevex.expresstools.servicelocator.configurator.ServiceLocatorConfigurator;
import cl.prirevex.expresstools.servicelocator.configurator.Services;

import javax.naming.InitialContext;

public class ServiceLocator
{
    protected static ServiceLocator s_instance = null;
    protected IServiceLocatorWorker m_worker = null;

    public ServiceLocator(IGeneralApplicationContext p_gac)
            throws ServiceLocatorConfigException
    {
        ServiceLocatorConfigurator t_configurator = new ServiceLocatorConfigurator();
        String t_serviceLocatorFile = p_gac.getProperty("serviceLocator");
        Services t_services = t_configurator.config(t_serviceLocatorFile);
        ServiceLocatorWorkerFactory t_factory = new ServiceLocatorWorkerFactory();
        // valueOf needs the server-type text to equal an enum constant name exactly; otherwise it
        // throws IllegalArgumentException, which is not wrapped.
        ServerModeEnum t_serverMode = ServerModeEnum.valueOf(t_services.getServerType());
        m_worker = t_factory.createWorker(t_serverMode, t_services);
    }

    public Object getService(IServiceEnum p_service)
            throws NotFoundServiceException
    {
        return m_worker.getService(p_service);
    }

    public InitialContext getContext()
            throws ServiceLocatorConfigException
    {
        // With the JBoss worker this builds a new context on each call rather than returning the
        // shared one.
        return m_worker.findInitialContext();
    }
}
