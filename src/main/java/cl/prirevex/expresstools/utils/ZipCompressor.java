/*
 * Packs a map of in-memory streams into one zip archive built in memory: each String key names an
 * entry, its ByteArrayOutputStream supplies the entry bytes, and entries follow the map's key
 * iteration order.
 */
package cl.prirevex.expresstools.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    /**
     * Compresses every stream of the map into a zip entry named by its key.
     *
     * @param p_outputStreamMap
     * @return ByteArrayOutputStream
     * @throws IOException
     */
    public static ByteArrayOutputStream compressStreams(Map p_outputStreamMap)
            throws IOException {
        ByteArrayOutputStream t_salida = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(t_salida);
        out.setLevel(Deflater.BEST_COMPRESSION);
        Iterator it = p_outputStreamMap.keySet().iterator();
        while (it.hasNext()) {
            String t_key = (String) it.next();
            ZipEntry ze = new ZipEntry(t_key);
            out.putNextEntry(ze);
            // Values must be ByteArrayOutputStream, or this cast throws ClassCastException.
            ByteArrayOutputStream t_stream = (ByteArrayOutputStream) p_outputStreamMap
                    .get(t_key);
            
            out.write(t_stream.toByteArray(), 0
                    ,t_stream.toByteArray().length);
            out.closeEntry();
        }
        // Closing writes the zip's central directory; without it the returned bytes are not a
        // readable archive.
        out.close();
        return t_salida;
    }
}
