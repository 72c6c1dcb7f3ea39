package cl.prirevex.expresstools.context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

/**
 * Read access to the application properties plus a testing flag. The abstract context sets that
 * flag from executionMode during init.
 */
public interface IGeneralApplicationContext {

	/**
	 * Regresa la propiedad asociada al key pasado por parametro
	 * 
	 * @param key
	 * @return
	 */
	public String getProperty(String key);

	/**
	 * Indicador del modo de testing
	 * 
	 * @return
	 */
	public boolean isTesting();

	/**
	 * Especificar el modo de testing
	 * 
	 * @param isTesting
	 */
	public void setTesting(boolean isTesting);

	/**
	 * 
	 * @param filename
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	public Properties readProperties(String filename)
		throws FileNotFoundException, IOException;

}
