/*
 * Round-trips data through two file helpers. SerializerUtil writes an object to a .ser file and
 * reads it back. ZipCompressor packs named byte streams into an in-memory zip, which is read back
 * entry by entry with ZipInputStream.
 */
package cl.prirevex.expresstools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FilesTest {

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void objectIsSavedAndRestoredWithOrWithoutSer() throws Exception {
		String t_name = new File(m_folder.getRoot(), "amounts").getPath();
		HashMap t_amounts = new HashMap();
		t_amounts.put("total", Long.valueOf(1500L));
		// saveObject appends .ser to the name. restoreObject finds the file whether or not the
		// name already ends in .ser.
		SerializerUtil.saveObject(t_name, t_amounts);
		assertTrue(new File(t_name + ".ser").isFile());
		assertEquals(t_amounts, SerializerUtil.restoreObject(t_name));
		assertEquals(t_amounts, SerializerUtil.restoreObject(t_name + ".ser"));
	}

	@Test
	public void zipHoldsOneEntryAStream() throws Exception {
		Map t_streams = new HashMap();
		t_streams.put("a.txt", stream("alpha"));
		// Map keys become entry names, slash included, and each stream's bytes become that entry's
		// content.
		t_streams.put("dir/b.txt", stream("beta beta beta"));
		ZipInputStream t_zip = new ZipInputStream(new ByteArrayInputStream(
				ZipCompressor.compressStreams(t_streams).toByteArray()));
		Map t_read = new HashMap();
		// On a ZipInputStream, readAllBytes stops at the end of the current entry, so each pass
		// reads one entry's text.
		for (ZipEntry t_entry = t_zip.getNextEntry(); t_entry != null; t_entry = t_zip.getNextEntry()) {
			t_read.put(t_entry.getName(), new String(t_zip.readAllBytes(), "UTF-8"));
		}
		assertEquals(2, t_read.size());
		assertEquals("alpha", t_read.get("a.txt"));
		assertEquals("beta beta beta", t_read.get("dir/b.txt"));
	}

	private static ByteArrayOutputStream stream(String p_text) throws Exception {
		ByteArrayOutputStream t_stream = new ByteArrayOutputStream();
		t_stream.write(p_text.getBytes("UTF-8"));
		return t_stream;
	}
}
