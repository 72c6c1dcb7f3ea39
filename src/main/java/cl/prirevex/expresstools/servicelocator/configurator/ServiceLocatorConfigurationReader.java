/*
 * SAX content handler that rebuilds a Services object from the service locator XML using a stack.
 * Container elements push their model object, while text elements push a StringBuffer and raise
 * the text flag. Each end tag pops the top and stores it on the object beneath. Once the services
 * element closes, getServices returns the finished tree.
 */
package cl.prirevex.expresstools.servicelocator.configurator;

import cl.prirevex.expresstools.utils.ConfigurationReader;

import java.util.Stack;

import org.xml.sax.Attributes;

public class ServiceLocatorConfigurationReader extends ConfigurationReader
{
    /**
     * Stays null until a services end tag is seen, so a document with a different root leaves it
     * null.
     */
    private Services m_services;

    public ServiceLocatorConfigurationReader()
    {
        // m_stack and m_isStackReadyForText come from ConfigurationReader and are set up here for
        // each new reader.
        m_stack = new Stack();
        m_isStackReadyForText = false;
    }

    public Services getServices()
    {
        return m_services;
    }

    public void startElement(String p_uri, String p_localName, String p_qName, Attributes p_attribs)
    {
        // Cleared on every start tag; only the text-element branches below set it again.
        m_isStackReadyForText = false;

        if (p_localName.equals("services"))
        {
            m_stack.push(new Services());
        }
        else if (p_localName.equals("server-type")
                || p_localName.equals("factory")
                || p_localName.equals("namingFactory")
                || p_localName.equals("provider"))
        {
            m_stack.push(new StringBuffer());
            m_isStackReadyForText = true;
        }
        else if (p_localName.equals("service"))
        {
            m_stack.push(new Service());
        }
        else if (p_localName.equals("name")
                || p_localName.equals("jndi-name")
                || p_localName.equals("url")
                || p_localName.equals("home")
                || p_localName.equals("remote")
                || p_localName.equals("localHome")
                || p_localName.equals("localRemote"))
        {
            m_stack.push(new StringBuffer());
            m_isStackReadyForText = true;
        }
    }

    /**
     * Each handled end tag pops its own object and hands it to the object now on top. For example,
     * with <service><name>a</name></service> inside services, closing name calls setName("a") on
     * the Service, and closing service adds that Service to Services under the name already set.
     */
    public void endElement(String p_uri, String p_localName, String p_qName)
    {
        m_isStackReadyForText = false;
        // Pops on every end tag, including unknown elements that pushed nothing; the final branch
        // restores those.
        Object o = m_stack.pop();

        if (p_localName.equals("services"))
        {
            // The popped root becomes the result, leaving the stack empty.
            m_services = (Services) o;
        }
        else if (p_localName.equals("server-type"))
        {
            ((Services) m_stack.peek()).setServerType(o.toString());
        }
        else if (p_localName.equals("factory"))
        {
            ((Services) m_stack.peek()).setFactory(o.toString());
        }
        else if (p_localName.equals("namingFactory"))
        {
            ((Services) m_stack.peek()).setNamingFactory(o.toString());
        }
        else if (p_localName.equals("provider"))
        {
            ((Services) m_stack.peek()).setProvider(o.toString());
        }
        else if (p_localName.equals("service"))
        {
            ((Services) m_stack.peek()).addService((Service) o);
        }
        else if (p_localName.equals("name"))
        {
            ((Service) m_stack.peek()).setName(o.toString());
        }
        else if (p_localName.equals("jndi-name"))
        {
            ((Service) m_stack.peek()).setJndiName(o.toString());
        }
        else if (p_localName.equals("url"))
        {
            ((Service) m_stack.peek()).setUrl(o.toString());
        }
        else if (p_localName.equals("home"))
        {
            ((Service) m_stack.peek()).setHome(o.toString());
        }
        else if (p_localName.equals("remote"))
        {
            ((Service) m_stack.peek()).setRemote(o.toString());
        }
        else if (p_localName.equals("localHome"))
        {
            ((Service) m_stack.peek()).setLocalHome(o.toString());
        }
        else if (p_localName.equals("localRemote"))
        {
            ((Service) m_stack.peek()).setLocalRemote(o.toString());
        }
        else
        {
            // An unknown element pushed nothing at start, so the popped object belongs to an
            // enclosing element and is pushed back to keep the stack intact.
            m_stack.push(o);
        }
    }
}
