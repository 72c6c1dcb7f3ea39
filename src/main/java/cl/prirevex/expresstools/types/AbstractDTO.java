/*
 * Base class for the application's DTOs; its instance equals, hashCode and toString all delegate
 * to VOUtils.
 */
package cl.prirevex.expresstools.types;

import cl.prirevex.expresstools.utils.VOUtils;

import java.io.Serializable;

/**
 * Provides basic methods for all DTO present in the application
 *
 */
public abstract class AbstractDTO implements Serializable {
        
	/**
	 * Null-tolerant comparison that subclasses use in their own equals: two nulls match, null
	 * against non-null does not, and otherwise the first object's equals decides.
	 */
	public static boolean equals(Object p_object1, Object p_object2) {
		return (p_object1 == null) ? (p_object2 == null) : p_object1.equals(p_object2);
	}

	public String toString() {
		return VOUtils.format(this);
	}

	public boolean equals(Object o) {
		return VOUtils.equals(this,o);
	}

	public int hashCode() {
		return VOUtils.calculateHashCode(this);
	}

	
}
