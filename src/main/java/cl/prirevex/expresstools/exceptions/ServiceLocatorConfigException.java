/*
 * ServiceException subtype that also carries the inherited optional list of user-facing simple
 * messages; its four constructors only forward message and cause upward.
 */
package cl.prirevex.expresstools.exceptions;

public class ServiceLocatorConfigException extends ServiceException {

    public ServiceLocatorConfigException() {
        super();
    }

    public ServiceLocatorConfigException(String p_message) {
        super(p_message);
    }

    public ServiceLocatorConfigException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public ServiceLocatorConfigException(Exception p_cause) {
        super(p_cause);
    }
}
