package cl.prirevex.expresstools.utils;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Finds configuration resources by name on the class path: first through the thread's context
 * class loader, as a container sets it for an application, then through this library's own.
 */
public class ResourcesFinder {

	/**
	 * A missing resource throws FileNotFoundException; a null name throws NullPointerException.
	 */
	public static InputStream getResourceAsStream(String p_name) throws FileNotFoundException {
		ClassLoader t_loader = Thread.currentThread().getContextClassLoader();
		if (t_loader == null) {
			t_loader = ResourcesFinder.class.getClassLoader();
		}
		InputStream t_stream = t_loader.getResourceAsStream(p_name);
		if (t_stream == null) {
			throw new FileNotFoundException("Resource not found in class path: " + p_name);
		}
		return t_stream;
	}

	/**
	 * The resource is read as UTF-8 text.
	 */
	public static Reader getResourceAsReader(String p_name) throws FileNotFoundException {
		return new InputStreamReader(getResourceAsStream(p_name), StandardCharsets.UTF_8);
	}
}
