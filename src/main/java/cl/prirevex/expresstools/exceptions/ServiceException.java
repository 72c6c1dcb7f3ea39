package cl.prirevex.expresstools.exceptions;

import java.util.List;

/**
 * Base of the service-layer exceptions. No constructor sets the message list, so it is null until
 * setSimpleMessage is called.
 */
public class ServiceException extends Exception {

    /**
     * Un mensaje simple para mostrar al usuario (opcional)
     */
    private List m_simpleMessages;

    public ServiceException() {
        super();
    }

    public ServiceException(String p_message) {
        super(p_message);
    }

    public ServiceException(String p_message, Exception p_cause) {
        super(p_message, p_cause);
    }


    public ServiceException(Exception p_cause) {
        super(p_cause);
    }

    /**
     * Obtiene un mensaje simple para mostrar al usuario.
     * Si el mensaje no ha sido especificado retorna null.
     * @return  Un mensaje simple o null en caso de que no se haya seteado
     */
    public List getSimpleMessage() {
        return m_simpleMessages;
    }

    /**
     * Setea un mensaje simple para mostrar al usuario.
     * @param message   El mensaje a mostrar
     */
    public void setSimpleMessage(List message) {
        // Keeps the caller's list reference, so later changes to that list show through
        // getSimpleMessage.
        m_simpleMessages = message;
    }
}
