/*
 * BusinessException subtype, so a handler catching BusinessException also catches it; its four
 * constructors add nothing beyond forwarding message and cause.
 */
package cl.prirevex.expresstools.exceptions;

public class NoDataFoundException extends BusinessException {

    public  NoDataFoundException() {
        super();
    }

    public  NoDataFoundException(String p_message) {
        super(p_message);
    }

    public  NoDataFoundException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public  NoDataFoundException(Exception p_cause) {
        super(p_cause);
    }
}
