/*
 * PdfPCell subtype that wraps a paragraph, Parrafo text or nested Table, mostly with a 0.7-point
 * border. Text constructors build a Parrafo, so content is 8-point italic, and the alignment forms
 * set both paragraph and cell alignment.
 */
package cl.prirevex.expresstools.pdf;

import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;

public class NormalCell extends PdfPCell {
    /**
     * Applied by every constructor except the empty one and the single-argument Table one.
     */
    private static float MARGIN_BORDER=0.7f;

    /**
     * Leaves PdfPCell defaults untouched; NoBorderCell relies on this and fills in content itself.
     */
    public NormalCell() {
    }

    public NormalCell(Paragraph parrafo) {
        super(parrafo);
        setBorderWidth(MARGIN_BORDER);
    }

    public NormalCell(String texto, int colspan) {
        super(new Parrafo(texto));
        setColspan(colspan);
        setBorderWidth(MARGIN_BORDER);
    }

    public NormalCell(String texto) {
        super(new Parrafo(texto));
        setBorderWidth(MARGIN_BORDER);
    }

    public NormalCell(String texto, int colspan, int alignment) {
        super(new Parrafo(texto, alignment));
        setColspan(colspan);
        setBorderWidth(MARGIN_BORDER);
        setHorizontalAlignment(alignment);
    }

    public NormalCell(String texto, int colspan, int alignment, BaseFont p_basefont) {
        super(new Parrafo(texto, alignment, p_basefont));
        setColspan(colspan);
        setBorderWidth(MARGIN_BORDER);
        setHorizontalAlignment(alignment);
    }

    /**
     * Nests the table as cell content and keeps the default border width.
     */
    public NormalCell(Table table) {
        super(table);
    }

    public NormalCell(Table table, int alignment) {
        super(table);
        setBorderWidth(MARGIN_BORDER);
        setHorizontalAlignment(alignment);
    }
}
