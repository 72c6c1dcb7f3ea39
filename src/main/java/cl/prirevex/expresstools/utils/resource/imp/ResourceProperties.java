/*
 * Loads key/value pairs from a list of resource files into one shared Properties object when the
 * object is built, then answers lookups from it. Files are read in list order. An exception stops
 * the loop and is only logged, so the object is still created, holding whatever was loaded before
 * the failure.
 */
package cl.prirevex.expresstools.utils.resource.imp;

import cl.prirevex.expresstools.utils.InformationUtils;
import cl.prirevex.expresstools.utils.ResourcesFinder;
import cl.prirevex.expresstools.utils.resource.bean.ResourceFile;
import cl.prirevex.expresstools.utils.resource.iface.ReaderPropertiesResource;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ResourceProperties implements ReaderPropertiesResource
{
    private static Logger logger = Logger.getLogger(ResourceProperties.class);
    
	/*
	 * Atributo Donde Se Almacenarán Las Propiedades 
	 */
	Properties properties = new Properties();
	
	/**
	  * Constructor De La Class.
	  * 
	  * @param p_pathFile
	  *            Lista de ResourceFile con los nombres de los archivos a leer. 
	  */
	 public ResourceProperties(ArrayList p_pathFile)
	 {
		InputStream t_fis = null;
		try
		{
			// Each element must be a ResourceFile; any other type raises ClassCastException, which
			// ends loading through the outer catch.
			Iterator t_iterator = p_pathFile.iterator();
			while(t_iterator.hasNext())
			{
				ResourceFile t_file = (ResourceFile) t_iterator.next();
				t_fis = ResourcesFinder.getResourceAsStream(t_file.getResourceFile());
				try
				{
					// Properties.load adds to the entries already held, so a key repeated in a
					// later file overwrites the earlier value.
					this.properties.load(t_fis);
				}
				finally
				{
					// Closing in finally releases each stream even when load fails, before the
					// exception reaches the outer catch.
					t_fis.close();
				}
			}
		}
		catch (Exception e)
		{
		    // Only the message is logged; the constructor does not rethrow, so callers get an
		    // object whose properties may be partial or empty.
		    logger.error(MessageFormat.format("[ {0} ] ", e.getMessage()));  
		}
	 }
	
	 public String getPropertyValue(String p_key)
	 {
	     String method = InformationUtils.getMethodName();
	     logger.debug(MessageFormat.format("[ executing ] [ {0} ] ", method));
	     // Returns null when no loaded file defined the key.
	     return this.properties.getProperty(p_key);
	 }
}
