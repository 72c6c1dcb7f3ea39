/*
 * Abstract SAX handler for XML configuration. Subclasses push StringBuffers onto the shared stack
 * and set m_isStackReadyForText, so that characters() gathers element text into the top buffer.
 */
package cl.prirevex.expresstools.utils;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.DefaultHandler;

public abstract class ConfigurationReader extends DefaultHandler {


	/**
	 * While m_isStackReadyForText is true, the top entry must be a StringBuffer; otherwise
	 * characters() throws ClassCastException, or EmptyStackException if the stack is empty.
	 */
	protected Stack m_stack;
	protected boolean      m_isStackReadyForText;


	//-******Constructors******

	public ConfigurationReader(){
		super();
		m_stack = new Stack();
		m_isStackReadyForText = false;
	}


	//-******Manage Locator********

	private Locator m_locator;

	/**
	 * Sets the locator
	 *
	 * @param p_rhs rhs
	 */
	public void setDocumentLocator(final Locator p_rhs) {
		m_locator = p_rhs;
	}

	/**
	 * Returns the locator
	 *
	 * @return the configured Locator
	 */
	public Locator getDocumentLocator() {
		return m_locator;
	}


	//-******Handlers*******

	//message appending by characters()
	public void characters(final char[] p_data,
			final int p_start,
			final int p_length) {
		// SAX may deliver one element's text in several chunks, so each call appends to the buffer
		// rather than replacing its contents.
		if (m_isStackReadyForText == true) {
			((StringBuffer)m_stack.peek()).append(p_data,
					p_start,
					p_length);
		}
	}


	private String resolveAttrib(final String p_uri, 
			final String p_localName,
			final Attributes p_attribs,
			final String p_defaultValue) {
		final String t_value = p_attribs.getValue(p_uri, p_localName);
		return (t_value != null) ? t_value : p_defaultValue;
	}
}
