/*
 * Parses the named service locator resource into a Services object, using a Xerces SAX parser
 * driven by ServiceLocatorConfigurationReader. Any failure, from locating the resource to parsing,
 * surfaces as ServiceLocatorConfigException.
 */
package cl.prirevex.expresstools.servicelocator.configurator;

import cl.prirevex.expresstools.exceptions.ServiceLocatorConfigException;
import cl.prirevex.expresstools.utils.ResourcesFinder;

import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class ServiceLocatorConfigurator
{
    public Services config(String p_fileConfigName)
            throws ServiceLocatorConfigException
    {
        // The reader is closed whether parsing succeeds or fails.
        try (Reader t_file = ResourcesFinder.getResourceAsReader(p_fileConfigName))
        {
            InputSource t_src = new InputSource(t_file);
            ServiceLocatorConfigurationReader t_configurationReader = new ServiceLocatorConfigurationReader();

            // The Xerces parser is requested by class name, so it must be on the classpath;
            // otherwise createXMLReader throws and the catch wraps the error.
            XMLReader t_reader = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");
            // do not resolve external entities
            t_reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            t_reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            t_reader.setContentHandler(t_configurationReader);
            t_reader.parse(t_src);

            // Null when the document's root element is not services.
            return t_configurationReader.getServices();
        }
        catch (Exception e)
        {
            throw new ServiceLocatorConfigException(e);
        }
    }
}
