/*
 * Loads application settings from a properties resource, then sets up log4j from the file named by
 * the log4jFile setting, and turns testing on when executionMode is MOCK. A subclass calls init
 * with the resource name before anything reads a property, because getProperty reads the
 * Properties that init fills.
 */
package cl.prirevex.expresstools.context;

import cl.prirevex.expresstools.utils.ResourcesFinder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public abstract class AbstractGeneralApplicationContext
	implements IGeneralApplicationContext {

	protected Logger s_logger = 
		Logger.getLogger(IGeneralApplicationContext.class);
	protected boolean m_istesting;
	protected Properties m_props;
	

	public String getProperty(String key) {
		return m_props.getProperty(key);
	}

	public boolean isTesting() {
		return m_istesting;
	}

	public void setTesting(boolean isTesting) {
		m_istesting = isTesting;
	}

	public Properties readProperties(String filename)
		throws FileNotFoundException, IOException {
		Properties props = new Properties();
		Reader reader = ResourcesFinder.getResourceAsReader(filename);
		
		try {
			props.load(reader);
			return props;
		} finally {
			// The close runs whether load succeeds or throws; a failed close is only printed, so
			// it never replaces the returned Properties or the load exception.
			try {
				reader.close();
			} catch (Exception e1) {
				System.out.println("Could not close " + filename);
			}
		}
	}

	protected void init(String p_file) throws GeneralApplicationException {
		m_istesting = false;

		try {
			m_props = readProperties(p_file);
		} catch (FileNotFoundException fnfe) {
			throw new GeneralApplicationException(fnfe);
		} catch (IOException ioe) {
			throw new GeneralApplicationException(ioe);
		}

		// Settings must already be loaded here, since the log file name comes from them.
		String logFileName = getProperty("log4jFile");

		try {
			Properties props = readProperties(logFileName);
			PropertyConfigurator.configure(props);
			s_logger.debug("Logger configurado!!");
		} catch (FileNotFoundException fnfe) {
			// A missing or unreadable log4j file is not fatal: log4j falls back to its basic
			// console setup and init continues.
			BasicConfigurator.configure();
			System.out.println("FileNotFoundException: " + logFileName +
				"Applying BasicConfigurator");
		} catch (IOException ioe) {
			BasicConfigurator.configure();
			System.out.println("IOException: " + ioe +
				" Applying BasicConfigurator");
		} catch (NullPointerException npe) {
			// A NullPointerException while reading the log file is reported as an init file that
			// lacks log4jFile.
			throw new GeneralApplicationException("Archivo de configuracion " +
				"inicial corrupto.  No contiene la referencia log4jFile.  " +
				"Por favor, revise el archivo init.properties y certifique "+
				"que contiene una referencia para log4jFile.");
		}

		// Only the exact value MOCK enables testing; any other value keeps the false set at the
		// start of init.
		if (getProperty("executionMode").equals("MOCK")) {
			s_logger.debug("Executing in mode: " + getProperty("executionMode"));
			setTesting(true);
		}
	}

}
