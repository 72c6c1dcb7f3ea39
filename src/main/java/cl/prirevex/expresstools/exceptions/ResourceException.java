/*
 * ServiceException subtype, so it inherits the optional simple-message list; its four constructors
 * only pass message and cause upward.
 */
package cl.prirevex.expresstools.exceptions;

public class ResourceException extends ServiceException {

    public  ResourceException() {
        super();
    }

    public  ResourceException(String p_message) {
        super(p_message);
    }

    public  ResourceException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public  ResourceException(Exception p_cause) {
        super(p_cause);
    }
}
