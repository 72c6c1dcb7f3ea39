package cl.prirevex.expresstools.utils;

import cl.prirevex.expresstools.context.IGeneralApplicationContext;

import java.math.BigDecimal;

public class AmountFormatter {
	
	/** Define la precisi\u00f3n por defecto para la parte decimal. */
	protected int m_simplePrecision;
	
	/** Define la precisi\u00f3n por defecto para la parte decimal,
	 * especial para calculos financieros. */
	protected int m_doublePrecision;
	
	
	/**
	 * If either property is missing or not an integer, both precisions fall back to 2 and 4.
	 */
	public AmountFormatter(IGeneralApplicationContext p_gac){
		
		int t_simplePrecision;
		int t_doublePrecision;
		
		try {
			t_simplePrecision = Integer.parseInt(p_gac.getProperty("simplePrecision"));
			t_doublePrecision = Integer.parseInt(p_gac.getProperty("doublePrecision"));
		} catch(Exception e) {
			t_simplePrecision = 2;
			t_doublePrecision = 4;
		}		
		m_simplePrecision = t_simplePrecision;
		m_doublePrecision = t_doublePrecision;		
	}
	
	
	/**
	 * BigDecimal.valueOf takes the double's shortest decimal text, not its exact binary value, so
	 * 2.345 rounds half up once to 2.35 and 2.3449 to 2.34.
	 */
	private Double formatDecimal(double p_value, int p_scale){
		BigDecimal t_bigDec = BigDecimal.valueOf(p_value);
		t_bigDec = t_bigDec.setScale(p_scale,BigDecimal.ROUND_HALF_UP);
		return new Double(t_bigDec.doubleValue());    	
	}
	
	public Double formatSimpleDecimal(Double p_value){
		// A null value is treated as zero and yields 0.0.
		if (p_value == null)    p_value = new Double(0);
		return formatDecimal(p_value.doubleValue(), m_simplePrecision);
		
	}
	
	public double formatSimpleDecimal(double p_value){
		return formatSimpleDecimal(new Double(p_value)).doubleValue();
	}
	
	public Double formatFinancialDecimal(Double p_value){
		if (p_value == null)    p_value = new Double(0);	
		return formatDecimal(p_value.doubleValue(), m_doublePrecision);		
	}
	
	public double formatFinancialDecimal(double p_value){
		return formatFinancialDecimal(new Double(p_value)).doubleValue();
	}
	
	public Double formatCustomizedDecimal(Double p_value, int p_precision){
		if (p_value == null)    p_value = new Double(0);	
		return formatDecimal(p_value.doubleValue(), p_precision);
	}
	
	public double formatCustomizedDecimal(double p_value, int p_precision){
		return formatCustomizedDecimal(new Double(p_value), p_precision).doubleValue();		
	}
	
}
