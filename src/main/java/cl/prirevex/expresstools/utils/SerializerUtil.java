package cl.prirevex.expresstools.utils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SerializerUtil {
	public static void saveObject(String p_fileName, Object o) throws IOException {
		p_fileName = formatFileName(p_fileName);
		ObjectOutputStream t_writer = new ObjectOutputStream(
				new FileOutputStream(p_fileName));
		t_writer.writeObject(o);
		t_writer.flush();
		t_writer.close();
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
		ObjectInputStream t_reader = new ObjectInputStream(
				new FileInputStream(p_fileName));
		// The object's class must be on the classpath, otherwise ClassNotFoundException is thrown.
		Object t_result = t_reader.readObject();
		t_reader.close();
		return t_result;
	}

}
