package cl.prirevex.expresstools.daos.configurator;

import cl.prirevex.expresstools.utils.ConfigurationReader;

import org.xml.sax.Attributes;

/**
 * DaoFactoryConfigurationReader.
 */
public class DaoFactoryConfigurationReader extends ConfigurationReader {

    /**
     * Stays null until a dao-factory-definition element closes, so getDaoDefinition returns null
     * if that element is absent.
     */
    private DaoFactoryDefinition m_daoFactory;
    //
    //  P U B L I C   M E T H O D S
    //
    public DaoFactoryDefinition getDaoDefinition() {
        return m_daoFactory;
    }

    public void startElement(String p_uri, String p_localName, String p_qName, Attributes p_attribs) {
        // Cleared first so that only the elements below that push a StringBuffer turn text
        // collection on.
        m_isStackReadyForText = false;

        // Each known element pushes its own holder; endElement later pops it and hands it to the
        // object directly beneath.
        if (p_localName.equals("dao-factory-definition")) {
            m_stack.push(new DaoFactoryDefinition());
        } else if (p_localName.equals("mode")) {
            m_stack.push(new StringBuffer());
            m_isStackReadyForText = true;
        } else if (p_localName.equals("dao")) {
            m_stack.push(new Dao());
        } else if (p_localName.equals("interface") || p_localName.equals("real") || p_localName.equals("mock")) {
            m_stack.push(new StringBuffer());
            m_isStackReadyForText = true;
        }

    }

    /**
     * Nesting is a precondition: mode and dao must sit directly inside dao-factory-definition, and
     * interface, real and mock directly inside dao, or the casts on peek fail.
     */
    public void endElement(String p_uri, String p_localName, String p_qName) {
        m_isStackReadyForText = false;

        // Popeamos
        Object o = m_stack.pop();

        // Unknown elements push nothing in startElement, so this pop takes the enclosing bean; the
        // last branch pushes it back to keep the stack balanced.
        if (p_localName.equals("dao-factory-definition")) {
            m_daoFactory = (DaoFactoryDefinition)o;

        } else if (p_localName.equals("mode")) {
            // Set the created object to the result bean, and update the stack
            ((DaoFactoryDefinition)m_stack.peek()).setMode(o.toString());

        } else if (p_localName.equals("dao")) {
            // Set the created object to the result bean, and update the stack
            ((DaoFactoryDefinition)m_stack.peek()).addDao((Dao)o);

        } else if (p_localName.equals("interface")) {
            // Set the created object to the result bean, and update the stack
            ((Dao)m_stack.peek()).setInterfaceDao(o.toString());

        } else if (p_localName.equals("real")) {
            // Set the created object to the result bean, and update the stack
            ((Dao)m_stack.peek()).setRealDao(o.toString());

        } else if (p_localName.equals("mock")) {
            // Set the created object to the result bean, and update the stack
            ((Dao)m_stack.peek()).setMockDao(o.toString());

        } else {

            // Push back to se next bean
            m_stack.push(o);
        }
    }
}
