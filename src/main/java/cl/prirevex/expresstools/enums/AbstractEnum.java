package cl.prirevex.expresstools.enums;

/**
 * Abstract enumeration for the DAOS Project.
 * <p>
 */
public abstract class AbstractEnum {

    public static boolean equals(Object p_object1, Object p_object2) {
        // Null-safe: two nulls are equal, and null never equals a non-null value.
        return p_object1 == null ? p_object2 == null : p_object1.equals(p_object2);
    }

}
