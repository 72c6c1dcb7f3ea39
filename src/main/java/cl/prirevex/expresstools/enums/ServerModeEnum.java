package cl.prirevex.expresstools.enums;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * ServerModeEnum.
 * <p>
 */
public class ServerModeEnum extends AbstractEnum implements Serializable, Comparable {


    /**
     * Only the ordinal position is serialized; the transient name and count are restored through
     * readResolve.
     */
    private final transient String m_name;
    private final int m_ordinalPosition;
    private static transient int s_maxCount = 0;
    private final transient int m_count;
    private static transient int s_nextOrdinalPosition = 0;


    /**
     * Positions follow creation order, so JBOSS402 is 0 and WEBLOGIC81 is 1; s_values must keep
     * that order.
     */
    public ServerModeEnum(String p_name) {
        m_name = p_name;
        m_ordinalPosition = s_nextOrdinalPosition++;
        m_count = s_maxCount++;
    }

    /**
     * The stored name differs from the constant name: valueOf("JBOSS") returns this constant, but
     * valueOf("JBOSS402") throws.
     */
    public final static ServerModeEnum JBOSS402 = new ServerModeEnum("JBOSS");

    public final static ServerModeEnum WEBLOGIC81 = new ServerModeEnum("WEBLOGIC");
    /**
     * n-ario
     */
    private static final ServerModeEnum s_values[] = { ServerModeEnum.JBOSS402, ServerModeEnum.WEBLOGIC81 };
    /**
     * Collection.
     */
    private static final Collection s_collection = Collections.unmodifiableCollection(Arrays.asList(s_values));

    /**
     * Equals this element's ordinal position, not the number of elements.
     */
    public int getCount() {
        return m_count;
    }

    /**
     * Valid positions are 0 and 1; others throw ArrayIndexOutOfBoundsException.
     */
    public ServerModeEnum getElementByPosition(int p_position) {
        return s_values[p_position];
    }


    /**
     * Obtiene el nombre del elemento enumerable.
     *
     * @return el nombre del elemento enumerable.
     */
    public String getName() {
        return m_name;
    }

    public int getOrdinalPosition() {
        return m_ordinalPosition;
    }

    public String toString() {
        return m_name;
    }

    /**
     * Obtiene el objeto enumerable dado su nombre.
     *
     * @param p_name identificador del enumerable.
     * @return el objeto enumerable dado un identificador.
     */
    public static ServerModeEnum valueOf(String p_name) {

        // Matches the stored names JBOSS and WEBLOGIC exactly and case-sensitively; anything else
        // throws IllegalArgumentException.
        ServerModeEnum t_serverMode = null;

        Iterator it = s_collection.iterator();
        while (it.hasNext()) {

            t_serverMode = (ServerModeEnum)it.next();

            if (t_serverMode.getName().equals(p_name)) {
                return t_serverMode;
            }
        }
        throw new IllegalArgumentException(p_name + " cannot be translated to enum.");
    }

    /**
     * Compara entre 2 elementos enumerables basado en su OrdinalPosition.
     *
     * @param p_object el objeto enumerable contra el cual se desea comparar.
     * @return int number con vlor entero.
     */
    public int compareTo(Object p_object) {
        // Ordinals are only 0 or 1, so the result is -1, 0 or 1.
        return getOrdinalPosition() - ((ServerModeEnum)p_object).getOrdinalPosition();
    }


    /**
     * Returns the constant at the serialized position, so the transient name is never left null.
     */
    private Object readResolve() throws ObjectStreamException {
        return s_values[m_ordinalPosition];
    }

    /**
     * Compara este objeto con el objeto especificado.
     *
     * @param o el objeto contra el cual se realiza la comparación.
     * @return un determinar booleano.
     */
    public boolean equals(Object o) {

        if (!(o instanceof ServerModeEnum)) {
            return false;
        }

        ServerModeEnum t_inst = (ServerModeEnum)o;

        if (!AbstractEnum.equals(m_name, t_inst.getName())) {
            return false;
        }
        return true;
    }

    /**
     * Obtiene el número hash del objeto.
     *
     * @return un int con el número hash del objeto.
     */
    public int hashCode() {
        int t_result = 0;

        t_result += (m_name != null ? m_name.hashCode() : 0);

        return t_result;
    }

}
