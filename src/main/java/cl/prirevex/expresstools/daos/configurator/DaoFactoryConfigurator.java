package cl.prirevex.expresstools.daos.configurator;

import cl.prirevex.expresstools.exceptions.DaoFactoryConfigException;
import cl.prirevex.expresstools.utils.ResourcesFinder;

import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * Configurator.
 */
public class DaoFactoryConfigurator {

    public DaoFactoryConfigurator() {
    }

    public DaoFactoryDefinition config() throws DaoFactoryConfigException {
        // Re-read and re-parsed on every call, so each call returns a new definition. The reader
        // is closed whether parsing succeeds or fails.
        try (Reader t_file = ResourcesFinder.getResourceAsReader("persistence/daoFactory.xml")) {

            InputSource t_src = new InputSource(t_file);
            DaoFactoryConfigurationReader t_configurationReader = new DaoFactoryConfigurationReader();
            // Asks for the Xerces parser by class name; if it is not on the classpath, creation
            // fails and the error is wrapped below.
            XMLReader t_reader = XMLReaderFactory.createXMLReader("org.apache.xerces.parsers.SAXParser");

            // Do not resolve external entities
            t_reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            t_reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            t_reader.setContentHandler(t_configurationReader);
            t_reader.parse(t_src);

            // Null when the file has no dao-factory-definition element.
            return t_configurationReader.getDaoDefinition();

        } catch (Exception e) {
            // Any failure, whether in reading, parser setup or parsing, reaches callers only as
            // DaoFactoryConfigException.
            throw new DaoFactoryConfigException(e);
        }
    }
}
