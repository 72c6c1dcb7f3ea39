package cl.prirevex.expresstools.pdf;

public class Linea extends Parrafo
{
    /**
     * Spacing sizes in points, matching one, two and three lines of the 8-point body font.
     */
    public final static float SIMPLE = 8.0f;
    public final static float DOUBLE = 16.0f;
    public final static float TRIPLE = 24.0f;

    /**
     * Línea vacía seguida del espacio vertical indicado.
     *
     * @param verticalSpace espacio posterior a la línea
     */
    public Linea(float verticalSpace)
    {
        super("", verticalSpace);
    }
}
