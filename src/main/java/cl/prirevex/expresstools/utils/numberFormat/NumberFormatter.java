package cl.prirevex.expresstools.utils.numberFormat;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;
import cl.prirevex.expresstools.utils.AmountFormatter;
import cl.prirevex.expresstools.utils.resource.factory.ResourceFactory;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * One DecimalFormat is shared by every method, and each call resets its fraction-digit limits just
 * before formatting. An instance must not be used by several threads at once, and each
 * set-then-format sequence must stay together.
 */
public class NumberFormatter {
	private DecimalFormat format = new DecimalFormat();
	private AmountFormatter amountFormatter;

	int maxSimpleDecimal;
	int maxFinalDecimal;
	int minSimpleDecimal;
	int minFinancialDecimal;
	public NumberFormatter(IGeneralApplicationContext p_gac){
		
		amountFormatter = new AmountFormatter(p_gac);
		Locale locale = Locale.US;
		try {
			// If any of the four keys is missing or is not an integer, all four fall back to 2, 4,
			// 1 and 2, including the ones already read.
			try{
				maxSimpleDecimal = Integer.parseInt(ResourceFactory.getInstance().getReaderPropertiesResource().getPropertyValue("maxSimpleDecimal"));
				maxFinalDecimal = Integer.parseInt(ResourceFactory.getInstance().getReaderPropertiesResource().getPropertyValue("maxFinalDecimal"));
				minSimpleDecimal = Integer.parseInt(ResourceFactory.getInstance().getReaderPropertiesResource().getPropertyValue("minSimpleDecimal"));
				minFinancialDecimal = Integer.parseInt(ResourceFactory.getInstance().getReaderPropertiesResource().getPropertyValue("minFinancialDecimal"));
			}catch(Exception e){
				maxSimpleDecimal = 2;
				maxFinalDecimal = 4;
				
				minSimpleDecimal = 1;
				minFinancialDecimal = 2;
				
			}
			
			// With no "lenguage" value the locale stays Locale.US. If the lookup itself throws,
			// the outer catch also builds the format for Locale.US.
			String lenguage = ResourceFactory.getInstance().getReaderPropertiesResource().getPropertyValue("lenguage");
			if (lenguage != null)locale = new Locale(lenguage);
			format = (DecimalFormat)NumberFormat.getInstance(locale);
		} catch (Exception e) {
			format = (DecimalFormat)NumberFormat.getInstance(locale);
		}
		

	}
	/**
	 *  Formatea un numero indicando los decimales simples
	 *  indicados en maxSimpleDecimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatSimpleDecimal(Double p_value){
		if(p_value == null)
			return "";
		p_value = amountFormatter.formatSimpleDecimal(p_value);

		
		// The limits are at least minSimpleDecimal and at most maxSimpleDecimal digits. With the
		// fallbacks 1 and 2, a value of 2 here prints as "2.0" under Locale.US.
		format.setMaximumFractionDigits(maxSimpleDecimal);
		format.setMinimumFractionDigits(minSimpleDecimal);
		return format.format(p_value);
	}
	/**
	 *  Formatea un numero indicando los decimales simples
	 *  indicados en maxSimpleDecimal, ademas comprueba si la moneda
	 *  es Peso, en este caso lo formatea sin decimales
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatSimpleDecimal(Double p_value, String p_moneda){
		
		// Peso amounts drop their fraction. This overload goes through formatLong, while the
		// primitive overloads go through formatInteger and so are limited to the int range.
		if(isPeso(p_moneda)){
			return formatLong(p_value);
		}
		
		return formatSimpleDecimal(p_value);
		
	}
	/**
	 *  Formatea un numero indicando los decimales simples
	 *  indicados en maxSimpleDecimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatSimpleDecimal(double p_value){
		return formatSimpleDecimal(new Double(p_value));
		
	}
	/**
	 *  Formatea un numero indicando los decimales simples
	 *  indicados en maxSimpleDecimal, ademas comprueba si la moneda
	 *  es Peso, en este caso lo formatea sin decimales
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatSimpleDecimal(double p_value, String p_moneda){
		if(isPeso(p_moneda)){
			return formatInteger(new Double(p_value));
		}
		
		return formatSimpleDecimal(p_value);
		
	}
	
	public String formatCustomizedDecimal(Double p_value, int p_totaldecimal){
		if(p_value == null)

			return "";
		
		p_value = amountFormatter.formatCustomizedDecimal(p_value, p_totaldecimal);
		// Minimum and maximum are equal, so the fraction is padded or cut to exactly
		// p_totaldecimal digits. For example, a value of 3.1 here with 2 prints as "3.10".
		format.setMaximumFractionDigits(p_totaldecimal);
		format.setMinimumFractionDigits(p_totaldecimal);
		
		
		return format.format(p_value);
	}
	public String formatCustomizedDecimal(double p_value, int p_totaldecimal){
		return formatCustomizedDecimal(new Double(p_value), p_totaldecimal);
		
	}
	/**
	 *  Formatea un numero indicando los decimales finales
	 *  indicados en maxFinalDecimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatFinancialDecimal(Double p_value){
		
		if(p_value == null)
			return "";

		p_value = amountFormatter.formatFinancialDecimal(p_value);
		
		// The limits are at least minFinancialDecimal and at most maxFinalDecimal digits, with
		// fallbacks 2 and 4.
		format.setMaximumFractionDigits(maxFinalDecimal);
		format.setMinimumFractionDigits(minFinancialDecimal);
		
		
		return format.format(p_value);
	}
	
	/**
	 *  Formatea un numero indicando los decimales finales
	 *  indicados en maxFinalDecimal, ademas comprueba si la moneda
	 *  es Peso, en este caso lo formatea sin decimales
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatFinancialDecimal(Double p_value, String p_moneda){
		
		if(isPeso(p_moneda)){
			return formatInteger(p_value);
		}
		
		return formatFinancialDecimal(p_value);
	}
	
	/**
	 *  Formatea un numero indicando los decimales finales
	 *  indicados en maxFinalDecimal, ademas comprueba si la moneda
	 *  es Peso, en este caso lo formatea sin decimales
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatFinancialDecimal(String p_value, String p_moneda){
		return formatFinancialDecimal(restoreDouble(p_value), p_moneda);
	}
	
	/**
	 *  Formatea un numero indicando los decimales simples
	 * 
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatSimpleDecimal(String p_value, String p_moneda){
		
		return formatSimpleDecimal(restoreDouble(p_value), p_moneda);
	}
	/**
	 *  Formatea un numero indicando los decimales finales
	 *  indicados en maxFinalDecimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatFinancialDecimal(double p_value){
		return formatFinancialDecimal(new Double(p_value));
		
	}
	/**
	 *  Formatea un numero indicando los decimales finales
	 *  indicados en maxFinalDecimal, ademas comprueba si la moneda
	 *  es Peso, en este caso lo formatea sin decimales
	 *  @param p_value
	 *  @param p_moneda
	 *  @return String
	 */
	public String formatFinancialDecimal(double p_value, String p_moneda){
		if(isPeso(p_moneda)){
			return formatInteger(new Double(p_value));
		}
		
		return formatFinancialDecimal(p_value);
	}
	
	/**
	 *  Formatea un numero ignorando los decimales y el separador de decimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatInteger(Integer p_value){
		if(p_value == null)
			return "";
		Double t_value = new Double(p_value.toString());
		String t_valueString = formatSimpleDecimal(t_value);
		// Everything from the locale's decimal separator is dropped, for example "1.234,0" becomes
		// "1.234" under es and "1,234.0" becomes "1,234" under Locale.US.
		char t_decimal = format.getDecimalFormatSymbols().getDecimalSeparator();
		if(t_valueString.indexOf(t_decimal) > -1)
			t_valueString = t_valueString.substring(0, t_valueString.indexOf(t_decimal));
		return t_valueString;
	}
	
	/**
	 * Same as formatInteger(Integer), but keeps the long range instead of narrowing to int.
	 */
	public String formatLong(Long p_value){
		if(p_value == null)
			return "";
		Double t_value = new Double(p_value.doubleValue());
		String t_valueString = formatSimpleDecimal(t_value);
		char t_decimal = format.getDecimalFormatSymbols().getDecimalSeparator();
		if(t_valueString.indexOf(t_decimal) > -1)
			t_valueString = t_valueString.substring(0, t_valueString.indexOf(t_decimal));
		return t_valueString;
	}
	
	/**
	 *  Formatea un numero ignorando los decimales y el separador de decimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatInteger(Double p_value){
		if(p_value == null)
			return "";
		
		// intValue truncates toward zero, so 1234.99 becomes 1234 and -0.5 becomes 0. Values
		// beyond the int range are clamped.
		return formatInteger(new Integer(p_value.intValue()));
	}
	
	public String formatLong(Double p_value){
		if(p_value == null)
			return "";
		
		return formatLong(new Long(p_value.longValue()));
	}
	
	/**
	 *  Formatea un numero ignorando los decimales y el separador de decimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatInteger(Long p_value){
		if(p_value == null)
			return "";
		
		// Long.intValue keeps only the low 32 bits, so values outside the int range wrap.
		return formatInteger(new Integer(p_value.intValue()));
	}
	/**
	 *  Formatea un numero ignorando los decimales y el separador de decimal
	 *  @param p_value
	 *  @return String
	 */
	public String formatInteger(String p_value){
		if(p_value == null || p_value.length() == 0)
			return "";
		
		// The text must be a plain integer. "12.5" or "1.234" throws NumberFormatException.
		return formatInteger(new Integer(p_value));
	}
	
	/**
	 *  Comprueba si el String es peso
	 *  @param p_moneda
	 *  @return boolean
	 */
	private boolean isPeso(String p_moneda){
		// The match is case-insensitive and a null currency is not peso.
		return "PESO".equalsIgnoreCase(p_moneda) || "CLP".equalsIgnoreCase(p_moneda);
	}
	
	public String unformatNumber(String numero){
		if(numero == null)
			return null;
		// Turns comma-decimal text into Java syntax: "1.234,56" becomes "1234.56". On dot-decimal
		// text it would drop the point, which is why restoreDouble calls it only after a plain
		// parse fails.
		numero = StringUtils.remove(numero,".");
		numero = numero.replace(',','.');
		
		return numero;
	}
	
	public Double restoreDouble(String p_value){
		Double t_value = null;
		if(StringUtils.isNotBlank(p_value)){
			try{
				// Blank input gives null. Plain Java syntax is tried first, so "1.234" parses as
				// 1.234, not 1234. Only text like "1.234,56" reaches unformatNumber, and if that
				// parse fails too the NumberFormatException propagates.
				t_value = Double.valueOf(p_value);
			}catch(RuntimeException e){
				t_value = Double.valueOf(this.unformatNumber(p_value));
			}
		}			
		return t_value;
		
	}
}
