/*
 * iText paragraph fixed at 8-point italic, in Helvetica unless a BaseFont is given, with optional
 * alignment or spacing after it.
 */
package cl.prirevex.expresstools.pdf;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;

public class Parrafo extends Paragraph
{
    public Parrafo(String texto)
    {
        super(texto, new Font(Font.HELVETICA, 8f, Font.ITALIC));
    }

    public Parrafo(String texto, BaseFont p_basefont)
    {
        super(texto, new Font(p_basefont, 8f, Font.ITALIC));
    }

    public Parrafo(String texto, int alignment)
    {
        super(texto, new Font(Font.HELVETICA, 8f, Font.ITALIC));
        setAlignment(alignment);
    }

    public Parrafo(String texto, int alignment, BaseFont p_basefont)
    {
        super(texto, new Font(p_basefont, 8f, Font.ITALIC));
        setAlignment(alignment);
    }

    /**
     * Párrafo seguido de un espacio vertical.
     *
     * @param texto   texto del párrafo
     * @param espacio espacio posterior al párrafo
     */
    public Parrafo(String texto, float espacio)
    {
        // Chaining keeps Helvetica 8-point italic; Linea passes empty text here to get a spacer of
        // 8, 16 or 24 points.
        this(texto);
        setSpacingAfter(espacio);
    }
}
