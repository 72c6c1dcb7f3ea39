/*
 * Checked exception for setup failures; init wraps read errors in it and raises it for an unusable
 * init file.
 */
package cl.prirevex.expresstools.context;

public class GeneralApplicationException extends Exception {

	public GeneralApplicationException() {
		super();
	}

	public GeneralApplicationException(String message) {
		super(message);
	}

	public GeneralApplicationException(Exception e) {
		super(e);
	}
	
	public GeneralApplicationException(String message, Exception e) {
		super(message, e);
	}

}
