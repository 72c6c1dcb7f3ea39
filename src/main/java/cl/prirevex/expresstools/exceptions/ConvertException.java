/*
 * Checked exception with the four usual constructors (none, message, message plus cause, cause),
 * each forwarding its arguments unchanged to Exception.
 */
package cl.prirevex.expresstools.exceptions;

public class ConvertException extends Exception {

    public ConvertException() {
        super();
    }

    public ConvertException(String p_message) {
        super(p_message);
    }

    public ConvertException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public ConvertException(Exception p_cause) {
        super(p_cause);
    }
}
