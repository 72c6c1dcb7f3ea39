/*
 * PdfPTable subtype with helpers that each add one styled cell: bordered 8-point italic Parrafo
 * cells, 8-point bold cells, borderless NoBorderCells, nested tables or an image. PdfPTable fills
 * cells left to right and wraps rows after colsNumber columns, so the order of calls fixes the
 * layout; addBlankRow relies on the stored column count.
 */
package cl.prirevex.expresstools.pdf;

import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

public class Table extends PdfPTable {

    /**
     * Kept because PdfPTable exposes no simple count here that addBlankRow could use.
     */
    private int m_colsNumber = 0;

    public Table(int colsNumber) {
        super(colsNumber);

        m_colsNumber = colsNumber;
    }

    public void addNoBorderBlankCell() {
        addCell(new NoBorderCell(""));
    }

    /**
     * Adds p_colSpan separate blank cells rather than one spanning cell; zero or a negative value
     * adds nothing.
     */
    public void addNoBorderBlankCell(int p_colSpan) {
        for (int i = 0; i < p_colSpan; i++) {
            addCell(new NoBorderCell(""));
        }
    }

    /**
     * Bordered, unlike the no-border blanks, and holds a single space.
     */
    public void addBlankCell() {
        addCell(new NormalCell(" "));
    }

    public void addNBCell(String texto) {
        addCell(new NoBorderCell(texto));
    }

    public void addNBCell(String texto, BaseFont p_basefont) {
        addCell(new NoBorderCell(texto, p_basefont));
    }

    public void addNBCell(String texto, int alineacion) {
        addCell(new NoBorderCell(texto, 1, alineacion));
    }

    public void addNBCell(String texto, int alineacion, BaseFont p_basefont) {
        addCell(new NoBorderCell(texto, 1, alineacion, p_basefont));
    }

    /**
     * Overrides PdfPTable.addCell(String), so plain string cells on this table get Parrafo styling
     * and a 0.7 border.
     */
    public void addCell(String texto) {
        Parrafo t_parrafo = new Parrafo(texto);
        NormalCell t_nc = new NormalCell(t_parrafo);
        addCell(t_nc);
    }

    public void addCell(String texto, BaseFont p_basefont) {
        Parrafo t_parrafo = new Parrafo(texto, p_basefont);
        NormalCell t_nc = new NormalCell(t_parrafo);
        addCell(t_nc);
    }

    /**
     * Bold Helvetica 8-point, not italic, unlike Parrafo text.
     */
    public void addBoldCell(String texto) {
        Paragraph t_parrafo = new Paragraph(texto, FontFactory.getFont("Helvetica", 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        addCell(t_nc);
    }


    public void addBoldCell(String texto, BaseFont p_basefont) {
        Paragraph t_parrafo = new Paragraph(texto, new Font(p_basefont, 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        addCell(t_nc);
    }

    public void addNoBordersBoldCell(String texto) {
        Paragraph t_parrafo = new Paragraph(texto, FontFactory.getFont("Helvetica", 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setBorder(Rectangle.NO_BORDER);
        addCell(t_nc);
    }


    public void addNoBordersBoldCell(String texto, BaseFont p_basefont) {
        Paragraph t_parrafo = new Paragraph(texto, new Font(p_basefont, 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setBorder(Rectangle.NO_BORDER);
        addCell(t_nc);
    }

    /**
     * Wraps a nested table in a borderless cell without setting a border width.
     */
    public void addNoBordersBoldCell(Table table) {
        NormalCell t_nc = new NormalCell(table);
        t_nc.setBorder(Rectangle.NO_BORDER);
        addCell(t_nc);
    }

    public void addNoBordersBoldCell(Table table, int alignment) {
        NormalCell t_nc = new NormalCell(table, alignment);
        t_nc.setBorder(Rectangle.NO_BORDER);
        addCell(t_nc);
    }

    /**
     * Alignment is set on the cell only, not on the paragraph.
     */
    public void addNoBordersBoldCell(String texto, int p_alignment) {
        Paragraph t_parrafo = new Paragraph(texto, FontFactory.getFont("Helvetica", 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setBorder(Rectangle.NO_BORDER);
        t_nc.setHorizontalAlignment(p_alignment);
        addCell(t_nc);
    }


    public void addNoBordersBoldCell(String texto, int p_alignment, BaseFont p_basefont) {
        Paragraph t_parrafo = new Paragraph(texto, new Font(p_basefont, 8f, Font.BOLD));
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setBorder(Rectangle.NO_BORDER);
        t_nc.setHorizontalAlignment(p_alignment);
        addCell(t_nc);
    }


    public void addCell(String texto, int alineacion) {
        Parrafo t_parrafo = new Parrafo(texto);
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setHorizontalAlignment(alineacion);
        addCell(t_nc);
    }


    public void addCell(String texto, int alineacion, BaseFont p_basefont) {
        Parrafo t_parrafo = new Parrafo(texto, p_basefont);
        NormalCell t_nc = new NormalCell(t_parrafo);
        t_nc.setHorizontalAlignment(alineacion);
        addCell(t_nc);
    }

    /**
     * Sets right alignment on both the Parrafo and the cell, with colspan 1.
     */
    public void addRightAlignedCell(String texto) {
        NormalCell t_nc = new NormalCell(texto, 1, Element.ALIGN_RIGHT);
        addCell(t_nc);
    }

    /**
     * A single cell spanning colSpan columns.
     */
    public void addCenterAlignedCell(String texto, int colSpan) {
        NormalCell t_nc = new NormalCell(texto, colSpan, Element.ALIGN_CENTER);
        addCell(t_nc);
    }

    /**
     * The spacing goes after the paragraph inside the cell.
     */
    public void addCell(String texto, float espacio) {
        Parrafo t_parrafo = new Parrafo(texto, espacio);
        NormalCell t_nc = new NormalCell(t_parrafo);
        addCell(t_nc);
    }

    /**
     * Adds m_colsNumber borderless cells, which forms a full row only when the current row is
     * empty. With 3 columns and 1 cell already placed, 2 cells finish that row and 1 starts the
     * next.
     */
    public void addBlankRow() {
        for (int i = 0; i < m_colsNumber; i++) {
            addNoBorderBlankCell();
        }
    }

    /**
     * Sets left alignment on the caller's Image itself, then wraps it in a plain borderless
     * PdfPCell rather than a NormalCell.
     */
    public void addCellWithImage(Image image) {
        image.setAlignment(Image.LEFT);
        PdfPCell celda = new PdfPCell(image);
        celda.setBorder(Rectangle.NO_BORDER);
        addCell(celda);
    }
}
