/*
 * Checked exception with four constructors that pass an optional message and cause straight to
 * Exception; NoDataFoundException extends it.
 */
package cl.prirevex.expresstools.exceptions;

public class BusinessException extends Exception {

    public BusinessException() {
        super();
    }

    public BusinessException(String p_message) {
        super(p_message);
    }

    public BusinessException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }

    public BusinessException(Exception p_cause) {
        super(p_cause);
    }
}
