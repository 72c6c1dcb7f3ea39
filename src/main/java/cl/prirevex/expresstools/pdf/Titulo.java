/*
 * Centered 14-point bold-italic Helvetica paragraph, larger than the 8-point Parrafo cell text.
 */
package cl.prirevex.expresstools.pdf;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

public class Titulo extends Paragraph
{
    public Titulo(String texto)
    {
        super(texto, new Font(Font.HELVETICA, 14f, Font.BOLDITALIC));
        setAlignment(ALIGN_CENTER);
    }
}
