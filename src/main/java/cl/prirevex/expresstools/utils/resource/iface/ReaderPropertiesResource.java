package cl.prirevex.expresstools.utils.resource.iface;

/**
 * Read-only lookup of configuration values by key; each implementation decides where the values
 * come from.
 */
public interface ReaderPropertiesResource
{

	/**
	 * Retorna el valor de la propiedad especificada a traves de la clave.
	 * 
	 * @param p_key
	 *            Nombre De La Clave
	 * @return Valor De La Clave
	 */
	public String getPropertyValue(String p_key);
}
