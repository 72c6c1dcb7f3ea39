/*
 * Parses resourceConfig.xml, read through ResourcesFinder, and sorts its resource entries by their
 * type attribute into lists of ResourceFile holding each path. Only PROPERTIES entries reach the
 * returned map, under the PROPERTIES name; this list is the kind of argument the
 * ResourceProperties constructor reads. Entries of any other type are collected but not added.
 */
package cl.prirevex.expresstools.utils.resource.reader;

import cl.prirevex.expresstools.utils.InformationUtils;
import cl.prirevex.expresstools.utils.ResourcesFinder;
import cl.prirevex.expresstools.utils.resource.bean.ResourceFile;
import cl.prirevex.expresstools.utils.resource.enumeration.ResourceEnum;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class ReaderImp 
{
	
    private static Logger logger = Logger.getLogger(ReaderImp.class);
    
	private static final String FILE_NAME = "resourceConfig.xml";
	
	private static final String PATH = "path";
	private static final String TYPE = "type";
	private static final String RESOURCE_FILE = "resourceFile";
	private static final String RESOURCE = "resource";
	
	
	public static Map parse() throws Exception
	{
	    String method = InformationUtils.getMethodName();
	    logger.debug(MessageFormat.format("[ executing ] [ {0} ] ", method));
	    SAXBuilder t_builder = new SAXBuilder();
	    // No resolver entidades externas
	    t_builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    // Together with the previous line, this keeps the parser from loading external general or
	    // parameter entities.
	    t_builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		Document t_doc;
		// Try-with-resources closes the stream once the document is built; parse errors propagate
		// out of parse().
		try (InputStream t_stream = ResourcesFinder.getResourceAsStream(FILE_NAME))
		{
			t_doc = t_builder.build(t_stream);
		}
		Map t_parseMap = new HashMap();
		Element t_root = t_doc.getRootElement();
		// JDOM getChild returns null when the root has no resourceFile child, so the next line
		// would then throw.
		Element t_resourceFile = t_root.getChild(RESOURCE_FILE);
		List t_attResource = t_resourceFile.getChildren(RESOURCE);
		ArrayList t_propertieFile = new ArrayList();
		ArrayList t_xmlFile = new ArrayList();
		Iterator itResource = t_attResource.iterator();
		while(itResource.hasNext())
		{
			Element t_element = (Element) itResource.next();
			String t_type = t_element.getAttributeValue(TYPE);
			String t_path = t_element.getAttributeValue(PATH);
			ResourceFile t_file = new ResourceFile();
			// Enum.valueOf throws IllegalArgumentException for an unknown type name and
			// NullPointerException when the type attribute is missing, aborting the whole parse.
			ResourceEnum t_resourceType = ResourceEnum.valueOf(t_type);
			t_file.setResourceFile(t_path);
			// For example, type="PROPERTIES" path="app.properties" yields a ResourceFile with that
			// path in the properties list; any other valid type goes to the XML list.
			if(ResourceEnum.PROPERTIES.toString().equals(t_resourceType.toString()))
			{
				// Propiedades
				t_propertieFile.add(t_file);
			}
			else
			{
				// XML
				t_xmlFile.add(t_file);
			}
		}
		
		// The key is added only when at least one properties entry exists, so otherwise
		// get(PROPERTIES) on the result returns null.
		if(t_propertieFile.size() > 0)
		{
			t_parseMap.put(ResourceEnum.PROPERTIES.toString(), t_propertieFile);
		}
		if(t_xmlFile.size() > 0)
		{
			// En Proceso
		}
		return t_parseMap;
		
	}
}
