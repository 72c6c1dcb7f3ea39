package cl.prirevex.expresstools.enums;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * InterestTypeEnum.
 * <p>
 */
public class InterestTypeEnum extends AbstractEnum implements Serializable, Comparable {


    /**
     * Only the ordinal position is serialized; the transient name, id and count are restored when
     * readResolve returns the matching constant.
     */
    private final transient String m_name;
    private final int m_ordinalPosition;
    private final transient Long m_id;
    private static transient int s_maxCount = 0;
    private final transient int m_count;
    private static transient int s_nextOrdinalPosition = 0;


    /**
     * Positions come from shared counters in creation order, so SIMPLE is 0 and COMPOUND is 1;
     * s_values must keep that order.
     */
    public InterestTypeEnum(String p_name, Long p_id) {
        m_name = p_name;
        m_ordinalPosition = s_nextOrdinalPosition++;
        m_count = s_maxCount++;
        m_id = p_id;
    }

    public final static InterestTypeEnum SIMPLE = new InterestTypeEnum("SIMPLE", new Long(1L));

    public final static InterestTypeEnum COMPOUND = new InterestTypeEnum("COMPOUND", new Long(2L));
    /**
     * n-ario
     */
    private static final InterestTypeEnum s_values[] = { InterestTypeEnum.SIMPLE, InterestTypeEnum.COMPOUND };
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
     * Valid positions are 0 and 1; any other value throws ArrayIndexOutOfBoundsException.
     */
    public InterestTypeEnum getElementByPosition(int p_position) {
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

    public Long getId() {
        return m_id;
    }

    /**
     * Obtiene el objeto n-ario enumerable dado un identificador.
     *
     * @param p_id identificador del enumerable.
     * @return el objeto n-ario enumerable dado un identificador.
     */
    public static InterestTypeEnum valueOf(Long p_id) {

        // A null or unknown id throws IllegalArgumentException rather than returning null.
        InterestTypeEnum t_interestType = null;

        Iterator it = s_collection.iterator();
        while (it.hasNext()) {

            t_interestType = (InterestTypeEnum)it.next();

            if (t_interestType.getId().equals(p_id)) {
                return t_interestType;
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
    public static InterestTypeEnum valueOf(String p_name) {

        // Exact, case-sensitive name match; no match throws IllegalArgumentException.
        InterestTypeEnum t_interestType = null;

        Iterator it = s_collection.iterator();
        while (it.hasNext()) {

            t_interestType = (InterestTypeEnum)it.next();

            if (t_interestType.getName().equals(p_name)) {
                return t_interestType;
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
        return getOrdinalPosition() - ((InterestTypeEnum)p_object).getOrdinalPosition();
    }


    /**
     * Maps the serialized position back to the single constant instance.
     */
    private Object readResolve() throws ObjectStreamException {
        return s_values[m_ordinalPosition];
    }


    /**
     * Equality and hashCode use the name only; the id plays no part.
     */
    public boolean equals(Object o) {

        if (!(o instanceof InterestTypeEnum)) {
            return false;
        }

        InterestTypeEnum t_inst = (InterestTypeEnum)o;

        if (!AbstractEnum.equals(m_name, t_inst.getName())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int t_result = 0;

        t_result += (m_name != null ? m_name.hashCode() : 0);

        return t_result;
    }

}
