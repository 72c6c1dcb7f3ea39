/*
 * Tests helpers that send a buffer as a file download on an HTTP response. Each test passes a
 * proxy response that records every call, together with a five-byte buffer and a base file name.
 * It then checks the content type, the attachment header with the right extension, an Expires of
 * "0", a length of 5 and the body written.
 */
package cl.prirevex.expresstools.web;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class MetaResponseHelperTest {

	/** What the servlet container's response received: content type, headers, length and body. */
	private Map m_received = new HashMap();
	/**
	 * Collects what the helper writes to the response output stream.
	 */
	private ByteArrayOutputStream m_body = new ByteArrayOutputStream();

	private HttpServletResponse recordingResponse() {
		final ServletOutputStream t_out = new ServletOutputStream() {
			public void write(int p_byte) {
				m_body.write(p_byte);
			}
		};
		// Dynamic proxy in place of a container response: getOutputStream hands out the recording
		// stream, and every other call is stored in m_received and returns null.
		return (HttpServletResponse) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { HttpServletResponse.class }, (p_proxy, p_method, p_args) -> {
					if (p_method.getName().equals("getOutputStream")) {
						return t_out;
					}
					// Two-argument calls such as setHeader are keyed by their first argument,
					// while others are keyed by method name; the last argument is stored as the
					// value.
					m_received.put(p_args.length == 2 ? p_args[0] : p_method.getName(), p_args[p_args.length - 1]);
					return null;
				});
	}

	private void assertDownload(String p_contentType, String p_fileName) {
		assertEquals(p_contentType, m_received.get("setContentType"));
		assertEquals("attachment; filename=" + p_fileName, m_received.get("Content-disposition"));
		assertEquals("0", m_received.get("Expires"));
		// "bytes" is five bytes long, so the declared length must be 5.
		assertEquals(Integer.valueOf(5), m_received.get("setContentLength"));
		assertEquals("bytes", m_body.toString());
	}

	private ByteArrayOutputStream file() throws Exception {
		ByteArrayOutputStream t_file = new ByteArrayOutputStream();
		t_file.write("bytes".getBytes("UTF-8"));
		return t_file;
	}

	@Test
	public void pdfDownload() throws Exception {
		MetaResponseHelper.createResponse(recordingResponse(), file(), "report");
		assertDownload("application/pdf", "report.pdf");
	}

	@Test
	public void zipDownload() throws Exception {
		MetaResponseHelper.createZipResponse(recordingResponse(), file(), "files");
		assertDownload("application/zip", "files.zip");
	}

	@Test
	public void txtDownload() throws Exception {
		MetaResponseHelper.createTxtResponse(recordingResponse(), file(), "notes");
		assertDownload("text/plain;charset=utf-8", "notes.txt");
		// Text downloads also set the response character encoding.
		assertEquals("utf-8", m_received.get("setCharacterEncoding"));
	}

	@Test
	public void xlsDownload() throws Exception {
		MetaResponseHelper.createXlsResponse(recordingResponse(), file(), "sheet");
		assertDownload("application/xls", "sheet.xls");
	}
}
