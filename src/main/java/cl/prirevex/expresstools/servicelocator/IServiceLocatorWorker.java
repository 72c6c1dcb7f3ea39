/*
 * Contract for server-specific workers that build JNDI contexts and resolve configured services
 * either to EJB homes or to created bean instances.
 */
package cl.prirevex.expresstools.servicelocator;

import cl.prirevex.expresstools.enums.IServiceEnum;
import cl.prirevex.expresstools.exceptions.NotFoundServiceException;
import cl.prirevex.expresstools.exceptions.ServiceLocatorConfigException;
import cl.prirevex.expresstools.servicelocator.configurator.Service;

import javax.ejb.EJBHome;
import javax.naming.InitialContext;

public interface IServiceLocatorWorker
{
    public InitialContext findInitialContext() throws ServiceLocatorConfigException;
    public Object getService(IServiceEnum p_service) throws NotFoundServiceException;
    /**
     * Resolves the home interface of one configured service.
     */
    public EJBHome getHome(Service p_service) throws NotFoundServiceException;
}
