/*
 * Chooses the worker implementation from the configured server-type string.
 */
package cl.prirevex.expresstools.servicelocator;

import cl.prirevex.expresstools.enums.ServerModeEnum;
import cl.prirevex.expresstools.exceptions.ServiceLocatorConfigException;
import cl.prirevex.expresstools.servicelocator.configurator.Services;

public class ServiceLocatorWorkerFactory
{
    public IServiceLocatorWorker createWorker(ServerModeEnum p_server, Services p_services)
            throws ServiceLocatorConfigException
    {
        // Only a server type equal to JBOSS402's name yields a worker, and any other value returns
        // null; the choice is made from p_services' server type.
        if (p_services.getServerType().equals(ServerModeEnum.JBOSS402.getName()))
        {
            return new JBossServiceLocatorWorker(p_services);
        }
        else
            return null;
    }
}
