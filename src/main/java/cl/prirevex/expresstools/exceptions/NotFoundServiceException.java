/*
 * ServiceException subtype that inherits the optional simple-message list; its four constructors
 * just forward an optional message and cause upward.
 */
package cl.prirevex.expresstools.exceptions;

public class NotFoundServiceException extends ServiceException {

    public NotFoundServiceException() {
        super();
    }

    public NotFoundServiceException(String p_message) {
        super(p_message);
    }

    public NotFoundServiceException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public NotFoundServiceException(Exception p_cause) {
        super(p_cause);
    }
}
