/*
 * Exposes a Reader as an InputStream; read returns the Reader's next char code, or -1 at end.
 */
package cl.prirevex.expresstools.context;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

class InputStreamfromReader extends InputStream {

	private Reader m_isr;
	
	public InputStreamfromReader(Reader isr) {
		m_isr = isr;
	}
	
	public int read()
		throws IOException {
		return m_isr.read();
	}

}
