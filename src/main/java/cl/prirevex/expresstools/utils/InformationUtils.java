/*
 * Names calling methods and classes by reading the stack trace of a new Exception.
 */
package cl.prirevex.expresstools.utils;

/**
 * 
 * Helper class for information about JVM classes, methods
 * 
 */
public class InformationUtils {

	public static String getMethodName() {
		return new Exception().getStackTrace()[1].getMethodName();
	}

	/**
	 * Frame 0 is this method, 1 is its caller, and 2 is that caller's caller.
	 */
	public static String getPreviousMethodName() {
		return new Exception().getStackTrace()[2].getMethodName();
	}

	public static String getClassName() {
		return new Exception().getStackTrace()[1].getClassName();    	    	
	}

	public static String getPreviousClassName() {
		return new Exception().getStackTrace()[2].getClassName();    	    	
	}

	/**
	 * The nested call adds a frame, so the result names the code that called getStructuredName
	 * itself.
	 */
	public static String getStructuredName() {    	
		return getPreviousClassName() + "." + getPreviousMethodName();    	    	
	}

}
