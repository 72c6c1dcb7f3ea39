/*
 * Defines two fixed payment-period constants, BEGINNING and END, as a class-based enum. Each
 * construction takes the next ordinal from a static counter, so declaration order fixes positions,
 * and s_values lists the constants in that same order so position lookup, compareTo and
 * readResolve agree. Names map back to constants by linear search, and equality and hashing go by
 * name only.
 */
package cl.prirevex.expresstools.enums;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/**
 * PaymentPeriodTypeEnum.
 * <p>
 */
public class PaymentPeriodTypeEnum extends AbstractEnum implements Serializable, Comparable {


    private final transient String m_name;
    /**
     * The only instance field not marked transient, so it is what survives serialization for
     * readResolve to use.
     */
    private final int m_ordinalPosition;
    private static transient int s_maxCount = 0;
    private final transient int m_count;
    private static transient int s_nextOrdinalPosition = 0;


    /**
     * Both counters start at 0 and rise together, so m_count always equals m_ordinalPosition;
     * BEGINNING gets 0 and END gets 1.
     */
    public PaymentPeriodTypeEnum(String p_name) {
        m_name = p_name;
        m_ordinalPosition = s_nextOrdinalPosition++;
        m_count = s_maxCount++;
    }

    public final static PaymentPeriodTypeEnum BEGINNING = new PaymentPeriodTypeEnum("BEGINNING");

    public final static PaymentPeriodTypeEnum END = new PaymentPeriodTypeEnum("END");
    /**
     * n-ario
     */
    private static final PaymentPeriodTypeEnum s_values[] = { PaymentPeriodTypeEnum.BEGINNING, PaymentPeriodTypeEnum.END };
    /**
     * Collection.
     */
    private static final Collection s_collection = Collections.unmodifiableCollection(Arrays.asList(s_values));

    public int getCount() {
        return m_count;
    }

    /**
     * Positions outside 0 to 1 throw ArrayIndexOutOfBoundsException.
     */
    public PaymentPeriodTypeEnum getElementByPosition(int p_position) {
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
    public static PaymentPeriodTypeEnum valueOf(String p_name) {

        PaymentPeriodTypeEnum t_paymentPeriodType = null;

        Iterator it = s_collection.iterator();
        while (it.hasNext()) {

            t_paymentPeriodType = (PaymentPeriodTypeEnum)it.next();

            // A null or unknown name matches nothing, so the loop ends and the exception below is
            // thrown.
            if (t_paymentPeriodType.getName().equals(p_name)) {
                return t_paymentPeriodType;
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
        // Difference of positions: BEGINNING against END gives 0 - 1 = -1; an argument of another
        // type throws ClassCastException.
        return getOrdinalPosition() - ((PaymentPeriodTypeEnum)p_object).getOrdinalPosition();
    }


    /**
     * Swaps each deserialized copy for the shared constant at its position, so == comparisons keep
     * working after a round trip.
     */
    private Object readResolve() throws ObjectStreamException {
        return s_values[m_ordinalPosition];
    }

    public boolean equals(Object o) {

        if (!(o instanceof PaymentPeriodTypeEnum)) {
            return false;
        }

        PaymentPeriodTypeEnum t_inst = (PaymentPeriodTypeEnum)o;

        // Equality and hashCode both use only the name, so instances built with the same name
        // compare equal.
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
