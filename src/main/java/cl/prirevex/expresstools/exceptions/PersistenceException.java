/*
 * Checked exception outside the ServiceException and BusinessException hierarchies; its four
 * constructors forward message and cause to Exception.
 */
package cl.prirevex.expresstools.exceptions;

public class PersistenceException extends Exception {

    public PersistenceException() {
        super();
    }

    public PersistenceException(String p_message) {
        super(p_message);
    }

    public PersistenceException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public PersistenceException(Exception p_cause) {
        super(p_cause);
    }
}
