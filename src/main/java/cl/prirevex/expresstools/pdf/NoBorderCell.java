/*
 * Table cells built on NormalCell whose border is turned off after construction; their text is an
 * 8-point italic Parrafo.
 */
package cl.prirevex.expresstools.pdf;

import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;

public class NoBorderCell extends NormalCell
{
  public NoBorderCell()
  {
    super();
  }

  public NoBorderCell(String texto)
  {
    // Uses the empty parent constructor, so the phrase is set afterwards and no 0.7 border width
    // applies; only these two text forms add 5 points of bottom padding.
    super();

    Parrafo t_parrafo = new Parrafo(texto);
    setPhrase(t_parrafo);
    setBorder(Rectangle.NO_BORDER);
    setPaddingBottom(5.0f);
  }

  public NoBorderCell(String texto, BaseFont p_basefont)
  {
    super();

    Parrafo t_parrafo = new Parrafo(texto, p_basefont);
    setPhrase(t_parrafo);
    setBorder(Rectangle.NO_BORDER);
    setPaddingBottom(5.0f);
  }

  /**
   * The parent sets colspan and the 0.7 width before the border is removed.
   */
  public NoBorderCell(String texto, int colSpan)
  {
    super(texto, colSpan);
    setBorder(Rectangle.NO_BORDER);
  }

  public NoBorderCell(String texto, int colSpan, int alignment)
  {
    super(texto, colSpan, alignment);
    setBorder(Rectangle.NO_BORDER);
  }

  public NoBorderCell(String texto, int colSpan, int alignment, BaseFont p_basefont)
  {
    super(texto, colSpan, alignment, p_basefont);
    setBorder(Rectangle.NO_BORDER);
  }

}
