package cl.prirevex.expresstools.utils.resource.factory;

import cl.prirevex.expresstools.exceptions.ResourceException;
import cl.prirevex.expresstools.utils.InformationUtils;
import cl.prirevex.expresstools.utils.resource.enumeration.ResourceEnum;
import cl.prirevex.expresstools.utils.resource.iface.ReaderPropertiesResource;
import cl.prirevex.expresstools.utils.resource.imp.ResourceProperties;
import cl.prirevex.expresstools.utils.resource.reader.ReaderImp;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Creates implement resource 
 */
public class ResourceFactory {

	/**
	 * logger
	 */
	private static Logger logger = Logger.getLogger(ResourceFactory.class);
	
	/**
	 * singleton
	 */
	private static ResourceFactory s_instance = null;
	
	/**
	 * element resource reader
	 */
	private static Map resources = null;
	
	/**
	 * field containing the objects of readers.singleton.
	 */
	private static Map resourceReader = new HashMap();

	
	/**
	 * String constant. Constant containing the String "get".
	 */
	private static final String classPrefix = "get";
	
	/**
	 * The reference to itself.
	 */
	private static SoftReference s_reference = null;
	
	/**
	 * private constructor
	 */
	private ResourceFactory() throws Exception {
		// Each new instance re-parses and replaces the static resources map. Readers already
		// cached in resourceReader are kept, so a rebuilt factory still returns readers built from
		// an earlier parse.
		resources = ReaderImp.parse();
	}
	
	/**
	 * Return singleton
	 * @return ResourceFactory single instance
	 */
	public static synchronized ResourceFactory getInstance() throws Exception {
		
		// s_instance keeps the instance built here, so the SoftReference is not cleared under it
		// and the instance returned is never null.
		s_instance = s_reference == null ? null : (ResourceFactory)s_reference.get();
		
		if(s_instance == null){
			s_instance = new ResourceFactory();
			s_reference = new SoftReference(s_instance);
		}
		return s_instance;
	}
	
	/**
	 * return implement by resource ReaderPropertiesResource
	 * @return ReaderPropertiesResource
	 * @exception ResourceException
	 */
	public ReaderPropertiesResource getReaderPropertiesResource() throws ResourceException {
		String method = InformationUtils.getMethodName();
    	logger.debug(MessageFormat.format("[ executing ] [ {0} ] ", new Object[] {method}));
    	// The key is the method name with "get" removed. It must read "ReaderPropertiesResource"
    	// to match determinateKey and determinateClassImplement, so renaming this method means
    	// changing those checks.
    	String className = method.substring(classPrefix.length());
    	return (ReaderPropertiesResource)getImplement(className);
	}

	/**
	 * return object implement by key 
	 * resource reader hashmap
	 * @param p_key
	 * @return object
	 */
	private synchronized Object getImplement(String p_key) throws ResourceException {
		String method = InformationUtils.getMethodName();
		logger.debug(MessageFormat.format("[ executing ] [ {0} ] ", new Object[] {method}));
		
		//determinate the key 
		String hashkey = determinateKey(p_key);
		
		if (hashkey == null) {
			throw new IllegalArgumentException("not found key");
		}
		
		//obtiene los elementos desde el hash de recursos
		ArrayList t_resourceFiles = getBeanByKey(hashkey);
		// t_resourceFiles is used only when no reader is cached yet. It is null if the parse gave
		// no "pro" entry.
		Object instance = getResourceReader(p_key);
		
		if( instance == null ){
			try {
				Class t_class = determinateClassImplement(p_key);
				if( t_class == null )
					throw new IllegalArgumentException("not found class : " + '\'' + p_key + '\'' );
				
				// The implementation needs a public constructor taking exactly ArrayList.
				// getConstructor does not match a List parameter.
				Constructor con =
					t_class.getConstructor(new Class[] { ArrayList.class });

				instance = con.newInstance(new Object[] { t_resourceFiles });
				setResourceReader(p_key, instance);
				
			}catch (Exception e) {
				throw new ResourceException(MessageFormat.format(" {0} ", new Object[]{e.getMessage()}));
			}
		}
		return instance;
	}

	/**
	 * determinate the implement class  
	 * by key
	 * @param p_key
	 * @return Class
	 */
	private Class determinateClassImplement(String p_key) {
		if( p_key.equals("ReaderPropertiesResource") ) 
			return ResourceProperties.class;
		return null;
	}

	/**
	 * determinate key in resource hashmap
	 * @return String
	 */
	private String determinateKey(String p_key) {
		if( p_key.equals("ReaderPropertiesResource") ) 
			return ResourceEnum.PROPERTIES.toString(); 
		return null;
	}
	
	/**
	 * return resource objects 
	 * by key
	 * @param p_key
	 * @return element object(ArrayList filedelta)
	 */
	private ArrayList getBeanByKey(String p_key) {
		return (ArrayList) resources.get(p_key);
	}

	/**
	 * return resource object from hashmap of resource reader
	 * by key
	 * @param p_key
	 * @return resource reader object
	 */
	private Object getResourceReader(String p_key) {
		return resourceReader.get(p_key);
	} 

	/**
	 * set resource reader object in hashmap of resource reader
	 * by key
	 * @param p_key
	 * @param reader object
	 */
	private void setResourceReader(String p_key, Object reader) {
		resourceReader.put(p_key, reader);
	}

}
