/*
 * Resolves configured EJB services on a JBoss server through JNDI. The constructor keeps the
 * parsed Services and opens one shared InitialContext. getService finds a service by name, obtains
 * its home through getHome and reflectively calls the home's no-argument create method. Homes are
 * cached by service name in a synchronized map. If create fails, the home is looked up once more
 * before the call gives up.
 */
package cl.prirevex.expresstools.servicelocator;

import cl.prirevex.expresstools.enums.IServiceEnum;
import cl.prirevex.expresstools.exceptions.NotFoundServiceException;
import cl.prirevex.expresstools.exceptions.ServiceLocatorConfigException;
import cl.prirevex.expresstools.servicelocator.configurator.Service;
import cl.prirevex.expresstools.servicelocator.configurator.Services;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

public class JBossServiceLocatorWorker implements IServiceLocatorWorker
{
    private Services m_services = null;
    /**
     * Shared context built from the global provider URL, used for services that name no URL of
     * their own.
     */
    private InitialContext m_context;
    /**
     * Cache of narrowed EJBHome objects keyed by service name; a null value means the entry must
     * be looked up again.
     */
    private Map m_map = null;

    public JBossServiceLocatorWorker(Services p_services) throws ServiceLocatorConfigException
    {
        m_services = p_services;
        m_map = Collections.synchronizedMap(new HashMap());
        // Must follow the m_services assignment, because findInitialContext reads the naming
        // factory, provider and factory from it.
        m_context = findInitialContext();
    }

    public InitialContext findInitialContext() throws ServiceLocatorConfigException
    {
        try
        {
            // Properties is a Hashtable, so a null naming factory, provider or factory in the
            // configuration makes setProperty throw NullPointerException, which is not wrapped.
            Properties t_props = new Properties();
            t_props.setProperty(Context.INITIAL_CONTEXT_FACTORY, m_services.getNamingFactory());
            t_props.setProperty(Context.PROVIDER_URL, m_services.getProvider());
            t_props.setProperty(Context.URL_PKG_PREFIXES, m_services.getFactory());

            return new InitialContext(t_props);
        }
        catch (NamingException e)
        {
            throw new ServiceLocatorConfigException(e);
        }
    }

    /**
     * Same as the no-argument form, except that the provider URL comes from the service's own url;
     * a new context is built on each call.
     */
    public InitialContext findInitialContext(Service p_service) throws ServiceLocatorConfigException
    {
        try
        {
            Properties t_props = new Properties();
            t_props.setProperty(Context.INITIAL_CONTEXT_FACTORY, m_services.getNamingFactory());
            t_props.setProperty(Context.PROVIDER_URL, p_service.getUrl());
            t_props.setProperty(Context.URL_PKG_PREFIXES, m_services.getFactory());

            return new InitialContext(t_props);
        }
        catch (NamingException e)
        {
            throw new ServiceLocatorConfigException(e);
        }
    }

    public EJBHome getHome(Service p_service) throws NotFoundServiceException
    {
        try
        {
            EJBHome t_serviceHome = (EJBHome) m_map.get(p_service.getName());

            if (t_serviceHome == null)
            {
                Object t_objectLookup = null;
                // A non-empty per-service url gets its own context; a null or empty one falls back
                // to the shared m_context.
                if (p_service.getUrl() != null && p_service.getUrl().length() > 0)
                    t_objectLookup = findInitialContext(p_service).lookup(p_service.getJndiName());
                else t_objectLookup = m_context.lookup(p_service.getJndiName());

                Class t_class = Class.forName(p_service.getHome());
                
                // Narrowing to the class named by the service's home entry turns the looked-up
                // remote reference into that home interface type before it is cached.
                t_serviceHome = (EJBHome) PortableRemoteObject.narrow(t_objectLookup, t_class);
                // If two threads miss the cache at once, both may look up, and the later put
                // replaces the earlier entry.
                m_map.put(p_service.getName(), t_serviceHome);
            }

            return t_serviceHome;
        }
        catch (NamingException e)
        {
            throw new NotFoundServiceException("Can't find " + p_service.getName(), e);
        }
        catch (ServiceLocatorConfigException slce)
        {
            throw new NotFoundServiceException("Can't find " + p_service.getName(), slce);
        }
        catch (ClassNotFoundException cnfe)
        {
            throw new NotFoundServiceException("Class " + cnfe.getMessage() + "not found", cnfe);
        }
    }

    public EJBHome getForcedHome(Service p_service) throws NotFoundServiceException
    {
        // Storing null, which HashMap allows, makes getHome treat the entry as missing and repeat
        // the lookup.
        m_map.put(p_service.getName(), null);
        return getHome(p_service);
    }

    public Object getService(IServiceEnum p_service) throws NotFoundServiceException
    {
        try
        {
            Service t_service = findService(p_service.getName());
            EJBHome t_home = getHome(t_service);
            Class t_homeClass = Class.forName(t_service.getHome());

            // getDeclaredMethod finds create only if it is declared directly on the home
            // interface, not inherited.
            Method method = t_homeClass.getDeclaredMethod("create");
            Object t_result = null;
            try
            {
                t_result = method.invoke(t_home);
            }
            catch (InvocationTargetException e)
            {
                // A failing create is retried once against a freshly looked-up home; if the second
                // call also throws, the outer catch wraps it.
                t_home = getForcedHome(t_service);
                t_homeClass = Class.forName(t_service.getHome());
                method = t_homeClass.getDeclaredMethod("create");
                t_result = method.invoke(t_home);
            }
            return t_result;
        }
        catch (NotFoundServiceException e)
        {
            // Every checked or reflective failure is rewrapped in NotFoundServiceException, so
            // callers see a single exception type.
            throw new NotFoundServiceException(e);
        }
        catch (ClassNotFoundException e)
        {
            throw new NotFoundServiceException(e);
        }
        catch (SecurityException e)
        {
            throw new NotFoundServiceException(e);
        }
        catch (NoSuchMethodException e)
        {
            throw new NotFoundServiceException(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new NotFoundServiceException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new NotFoundServiceException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new NotFoundServiceException(e);
        }
    }

    private Service findService(String p_name) throws NotFoundServiceException
    {
        // The key is the enum's name, which must match a service's name element in the
        // configuration.
        if (m_services.getServices().containsKey(p_name))
        {
            return (Service) m_services.getServices().get(p_name);
        }

        throw new NotFoundServiceException("Can't find " + p_name);
    }
}
