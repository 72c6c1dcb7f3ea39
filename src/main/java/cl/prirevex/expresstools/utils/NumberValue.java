package cl.prirevex.expresstools.utils;

public class NumberValue {
	/**
	 * Obtiene el valor de {@link Number}, de forma segura, incluyendo la posibilidad de valor {@code null}. 
	 * 
	 * @param p_number
	 * @return valor de {@link Number} o {@link String} vacío si es {@code null}.
	 */
	public static String numberValue(final Number p_number) {
		// null becomes "", never the text "null".
		return p_number != null ? p_number.toString() : "";
	}
}
