/*
 * Checked exception whose four constructors (empty, message, message with cause, cause) pass their
 * arguments unchanged to Exception.
 */
package cl.prirevex.expresstools.exceptions;

public class DelegateException extends Exception {

    public DelegateException() {
        super();
    }

    public DelegateException(String p_message) {
        super(p_message);
    }

    public DelegateException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public DelegateException(Exception p_cause) {
        super(p_cause);
    }
}
