/*
 * Defines a fixed set of two resource-file kinds, XML (name "xml", id 0) and PROPERTIES (name
 * "pro", id 1), each built once as a static constant. Callers look a kind up by its short name, by
 * its numeric id, or by its position in privateValues. Ordering and deserialization both rely on
 * fOrdinal.
 */
package cl.prirevex.expresstools.utils.resource.enumeration;

import cl.prirevex.expresstools.enums.AbstractEnum;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** enum class for resource files type */
public class ResourceEnum extends AbstractEnum implements Serializable, Comparable {
	/**
	 * These fields are transient, so a deserialized copy keeps only fOrdinal, which readResolve
	 * uses to find the matching constant.
	 */
	private transient final int count;	
	private static transient int s_maxCount = 0;	
	private final transient String name;
	private final transient int idValue;

	private static int fNextOrdinal = 0;

	/**
	 * Assigned in creation order, so XML gets 0 and PROPERTIES gets 1. This needs fNextOrdinal
	 * declared above the constants, since static initializers run in text order.
	 */
	private final int fOrdinal = fNextOrdinal++;
	
	public static final transient ResourceEnum XML = new ResourceEnum(0,"xml");
	public static final transient ResourceEnum PROPERTIES = new ResourceEnum(1,"pro");
	/**
	 * This order differs from the order the constants are created in, and values and getInstance
	 * follow this array.
	 */
	private static final transient ResourceEnum[] privateValues = {
		PROPERTIES, XML
	};
	public static final transient List values = Collections.unmodifiableList(Arrays.asList(privateValues));

	private ResourceEnum(int _idValue, String _name) {		
		name = _name;
		count = s_maxCount++;
		idValue = _idValue;
	}
	
	public int getCount() {
		return count;
	}
	
	/**
	 * getInstance(0) returns PROPERTIES. An index outside 0..1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ResourceEnum getInstance(int index) {
		return privateValues[index];
	}
	
	public String toString() {
		return name;
	}
	
	public String getIdValue() {
		return String.valueOf(idValue);
	}
	
	/**
	 * Matches the short name case-sensitively. A null aText throws NullPointerException.
	 */
	public static ResourceEnum valueOf(String aText) {
		for( Iterator iter = values.iterator(); iter.hasNext(); ) {
			ResourceEnum resource = (ResourceEnum) iter.next();
			if( aText.equals(resource.toString())) {
				return resource;
			}
		}
		throw new IllegalArgumentException (
			"Cannot be parsed into an enumeration element : " + '\'' + aText + '\''
		);
	}
	
	public static ResourceEnum valueOf(int idValue) {
		for( Iterator iter = values.iterator(); iter.hasNext(); ) {
			ResourceEnum resource = (ResourceEnum) iter.next();
			if( idValue == Integer.parseInt(resource.getIdValue())) {
				return resource;
			}
		}
		throw new IllegalArgumentException (
			"Cannot be parsed into an enumeration element : " + '\'' + idValue + '\''
		);
	}

	/**
	 * Compares by declaration order.
	 */
	public int compareTo(Object aObject) {
		return (this.fOrdinal - ((ResourceEnum)aObject).fOrdinal);
	}
	
	/**
	 * Returns the constant with the serialized ordinal, so a round trip gives the same instance.
	 */
	private Object readResolve() {
		for( Iterator iter = values.iterator(); iter.hasNext(); ) {
			ResourceEnum resource = (ResourceEnum) iter.next();
			if( fOrdinal == resource.fOrdinal ) {
				return resource;
			}
		}
		return this;
	}

	/** Equals is not overridden. */
}
