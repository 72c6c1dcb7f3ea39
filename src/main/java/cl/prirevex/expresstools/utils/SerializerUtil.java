package cl.prirevex.expresstools.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializerUtil {
	public static void saveObject(String p_fileName, Object o) throws IOException {
		p_fileName = formatFileName(p_fileName);
		// Both streams are closed even when writing fails.
		try (FileOutputStream t_file = new FileOutputStream(p_fileName);
				ObjectOutputStream t_writer = new ObjectOutputStream(t_file)) {
			t_writer.writeObject(o);
			t_writer.flush();
		}
	}

	/**
	 * ".ser" is appended unless already present, so "data" and "data.ser" name the same file.
	 */
	private static String formatFileName(String p_fileName) {
		if (!p_fileName.endsWith(".ser")) {
			p_fileName = p_fileName + ".ser";
		}
		return p_fileName;
	}

	public static Object restoreObject(String p_fileName) throws IOException, ClassNotFoundException {
		p_fileName = formatFileName(p_fileName);
		// Both streams are closed even when the file is corrupt or the object's class is missing.
		try (FileInputStream t_file = new FileInputStream(p_fileName);
				ObjectInputStream t_reader = new ObjectInputStream(t_file)) {
			// The object's class must be on the classpath, otherwise ClassNotFoundException is thrown.
			return t_reader.readObject();
		}
	}

}
