/*
 * Checked exception whose four constructors forward an optional message and optional cause
 * directly to the matching Exception constructor.
 */
package cl.prirevex.expresstools.exceptions;

public class DaoException extends Exception {

    public DaoException() {
        super();
    }

    public DaoException(String p_message) {
        super(p_message);
    }

    public DaoException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public DaoException(Exception p_cause) {
        super(p_cause);
    }
}
