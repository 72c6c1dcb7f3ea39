package cl.prirevex.expresstools.enums;

import java.io.Serializable;

/**
 * IServiceEnum.java.
 * <p>
 */
public interface IServiceEnum extends Serializable, Comparable {


    public int getCount();

    /**
     * Elements are addressed by ordinal position, the same order that compareTo uses.
     */
    public IServiceEnum getElementByPosition(int p_position);

    /**
     * Obtiene el nombre del elemento enumerable.
     *
     * @return el nombre del elemento enumerable.
     */
    public String getName();

    public int getOrdinalPosition();

    public String toString();

    public int compareTo(Object p_object);

    /**
     * Elements that are equal must also return equal hash codes.
     */
    public boolean equals(Object o);

    public int hashCode();

}
