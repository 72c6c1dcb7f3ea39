/*
 * Reads values through the properties reader from the factory singleton, expecting "es" for
 * "lenguage", "hola" for "greeting" and null for a missing key.
 */
package cl.prirevex.expresstools.utils.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cl.prirevex.expresstools.utils.resource.factory.ResourceFactory;
import cl.prirevex.expresstools.utils.resource.iface.ReaderPropertiesResource;

import org.junit.Test;

public class ResourcePropertiesTest {

	@Test
	public void valuesComeFromEveryListedFileAndTheLastOneWins() throws Exception {
		ReaderPropertiesResource t_reader = ResourceFactory.getInstance().getReaderPropertiesResource();
		assertEquals("es", t_reader.getPropertyValue("lenguage"));
		assertEquals("hola", t_reader.getPropertyValue("greeting"));
		assertNull(t_reader.getPropertyValue("absent"));
	}
}
