/*
 * Builds a one-page PDF in memory from a Titulo, a Parrafo, a Linea and a two-column Table filled
 * through each of its cell-adding methods. The PDF library's text extractor then reads page 1
 * back, and every visible string must be found in it.
 */
package cl.prirevex.expresstools.pdf;

import static org.junit.Assert.assertTrue;

import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayOutputStream;

import org.junit.Test;

public class PdfTest {

	@Test
	public void documentHoldsTheTextOfEveryBlock() throws Exception {
		ByteArrayOutputStream t_pdf = new ByteArrayOutputStream();
		Document t_document = new Document();
		PdfWriter.getInstance(t_document, t_pdf);
		t_document.open();
		t_document.add(new Titulo("Informe mensual"));
		t_document.add(new Parrafo("Detalle de cuotas", Linea.SIMPLE));
		t_document.add(new Linea(Linea.DOUBLE));

		Table t_table = new Table(2);
		t_table.addCell("normal");
		t_table.addBoldCell("negrita");
		t_table.addNBCell("sinborde");
		t_table.addRightAlignedCell("derecha");
		t_table.addCenterAlignedCell("centrada", 2);
		t_table.addBlankRow();
		t_table.addCell(new NoBorderCell("celdanb", 1, Element.ALIGN_LEFT));
		t_table.addNoBordersBoldCell("resumen");
		// A 1 x 1 image, one 8-bit component from a single byte. This cell and the blank ones
		// carry no text to check.
		t_table.addCellWithImage(Image.getInstance(1, 1, 1, 8, new byte[] { 0 }));
		t_table.addBlankCell();
		t_document.add(t_table);
		t_document.close();

		String t_text = new PdfTextExtractor(new PdfReader(t_pdf.toByteArray())).getTextFromPage(1);
		String[] t_expected = { "Informe mensual", "Detalle de cuotas", "normal", "negrita", "sinborde",
				"derecha", "centrada", "celdanb", "resumen" };
		for (int i = 0; i < t_expected.length; i++) {
			// Only containment is checked, and the message prints the whole extracted text when a
			// string is missing.
			assertTrue(t_expected[i] + " in " + t_text, t_text.contains(t_expected[i]));
		}
	}
}
