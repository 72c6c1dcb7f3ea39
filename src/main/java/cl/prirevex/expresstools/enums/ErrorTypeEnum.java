package cl.prirevex.expresstools.enums;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * ErrorTypeEnum.
 * <p>
 */
public class ErrorTypeEnum extends AbstractEnum implements Serializable, Comparable {

    /**
     * Only m_ordinalPosition is serialized; name, id and count are transient and come back through
     * readResolve.
     */
    private final transient String m_name;
    private final transient Long m_id;
    private final int m_ordinalPosition;
    private static transient int s_maxCount = 0;
    private final transient int m_count;
    private static transient int s_nextOrdinalPosition = 0;

    /**
     * Both static counters advance together, so m_count always equals m_ordinalPosition.
     */
    public ErrorTypeEnum(Long p_id, String p_name) {
        m_name = p_name;
        m_id = p_id;
        m_ordinalPosition = s_nextOrdinalPosition++;
        m_count = s_maxCount++;
    }

    /**
     * Declaration order sets positions 0 to 3, which must match the order of s_values for
     * readResolve and getElementByPosition.
     */
    public final static ErrorTypeEnum INFO = new ErrorTypeEnum(new Long(1L), "INFO");

    public final static ErrorTypeEnum WARN = new ErrorTypeEnum(new Long(2L), "WARN");

    public final static ErrorTypeEnum ERROR = new ErrorTypeEnum(new Long(3L), "ERROR");

    public final static ErrorTypeEnum FATAL = new ErrorTypeEnum(new Long(4L), "FATAL");
    /**
     * Elementos del enumerable, en orden de posición ordinal.
     */

    private static final ErrorTypeEnum s_values[] = { ErrorTypeEnum.INFO, ErrorTypeEnum.WARN, ErrorTypeEnum.ERROR, ErrorTypeEnum.FATAL };

    /**
     * Read-only view that both valueOf lookups scan in s_values order.
     */
    private static final Collection s_collection = Collections.unmodifiableCollection(Arrays.asList(s_values));

    /**
     * Returns this element's own creation index, not the number of elements; WARN returns 1.
     */
    public int getCount() {
        return m_count;
    }

    /**
     * Positions outside 0 to 3 throw ArrayIndexOutOfBoundsException.
     */
    public ErrorTypeEnum getElementByPosition(int p_position) {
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

    /**
     * Regresa el Identificador del ErrorTypeEnum
     *
     * @return Long
     */
    public Long getId() {
        return m_id;
    }

    public int getOrdinalPosition() {
        return m_ordinalPosition;
    }

    public String toString() {
        return m_name;
    }

    /**
     * Obtiene el objeto n-ario enumerable dado un identificador.
     *
     * @param p_id identificador del enumerable.
     * @return el objeto n-ario enumerable dado un identificador.
     */
    public static ErrorTypeEnum valueOf(Long p_id) {

        // A null or unknown id matches nothing and ends in IllegalArgumentException; the first
        // match in s_values order is returned.
        ErrorTypeEnum t_errorType = null;

        Iterator it = s_collection.iterator();
        while (it.hasNext()) {

            t_errorType = (ErrorTypeEnum)it.next();

            if (t_errorType.getId().equals(p_id)) {
                return t_errorType;
            }
        }

        throw new IllegalArgumentException(p_id + " cannot be translated to enum.");
    }


    /**
     * Obtiene el objeto enumerable dado su nombre.
     *
     * @param p_name identificador del enumerable.
     * @return el objeto enumerable dado un identificador.
     */
    public static ErrorTypeEnum valueOf(String p_name) {

        // The match is exact and case-sensitive; a null or unknown name throws
        // IllegalArgumentException.
        ErrorTypeEnum ret_enum = null;

        Iterator i_enum = s_collection.iterator();
        while (i_enum.hasNext()) {

            ret_enum = (ErrorTypeEnum)i_enum.next();

            if (ret_enum.getName().equals(p_name)) {
                return ret_enum;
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
        // Positions are small and non-negative, so the subtraction cannot overflow; INFO against
        // ERROR gives 0 - 2 = -2.
        return getOrdinalPosition() - ((ErrorTypeEnum)p_object).getOrdinalPosition();
    }

    /**
     * Replaces a deserialized instance with the canonical one.
     *
     * @return the canonical instance at the same ordinal position.
     * @throws ObjectStreamException
     */
    private Object readResolve() throws ObjectStreamException {
        // Keeps deserialized values identical to the constants, so == comparisons still hold after
        // a round trip.
        return s_values[m_ordinalPosition];
    }

    /**
     * Compara este objeto con el objeto especificado.
     * @see Object
     *
     * @param o el objeto a ser comparado;
     * @return <code>true</code> si nombre e identificador coinciden.
     */
    public boolean equals(Object o) {

        if (!(o instanceof ErrorTypeEnum)) {
            return false;
        }

        ErrorTypeEnum t_enum = (ErrorTypeEnum)o;

        if (!AbstractEnum.equals(m_name, t_enum.getName())) {
            return false;
        }

        if (!AbstractEnum.equals(m_id, t_enum.getId())) {
            return false;
        }
        return true;
    }

    /**
     * Regresa el hashcode de este objeto.
     *
     * @see Object
     * @return un valor entero con el hash_code de este objeto.
     */
    public int hashCode() {
        // Sums the same fields that equals compares, so equal elements share a hash code.
        int t_result = 0;

        t_result += (m_name != null ? m_name.hashCode() : 0);
        t_result += (m_id != null ? m_id.hashCode() : 0);

        return t_result;
    }

}
