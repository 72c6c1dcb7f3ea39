/*
 * ServiceException subtype, so it also carries that class's optional list of user-facing simple
 * messages; its four constructors only forward message and cause upward.
 */
package cl.prirevex.expresstools.exceptions;

public class DaoFactoryConfigException extends ServiceException {

    public DaoFactoryConfigException() {
        super();
    }

    public DaoFactoryConfigException(String p_message) {
        super(p_message);
    }

    public DaoFactoryConfigException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public DaoFactoryConfigException(Exception p_cause) {
        super(p_cause);
    }
}
