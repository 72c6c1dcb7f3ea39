package cl.prirevex.expresstools.context;

import cl.prirevex.expresstools.exceptions.ServiceException;
import cl.prirevex.expresstools.types.ErrorDTO;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Clase que permite encapsular información relevante de la invocación de 
 * un servicio. 
 * <p>
 * Esta clase permite ver las características de ejecución de un método,
 * como los tiempos de invocación a componentes internos, datos relevantes
 * de la ejecución, excepciones de acceso a DAOs, entre otros.
 */
@SuppressWarnings("unchecked")
public class ServiceInvocationContext
	implements Serializable {

	private Map m_map = new HashMap();
	private Map m_timeMap = new HashMap();
	private List m_errorList = new ArrayList();
	private List m_warningList = new ArrayList();	
	private boolean m_isMock = false;
	
	

	/**
	 * One instance for each thread, so that requests served on different threads keep their own
	 * context.
	 */
	private static ThreadLocal s_sci = new ThreadLocal();

	private ServiceInvocationContext() {
	}

	/**
	 * Always replaces this thread's instance and discards its earlier data. Callers still holding
	 * the old reference keep writing to it.
	 */
	public static synchronized ServiceInvocationContext
		initServiceInvocationContext() {
		s_sci.set(new ServiceInvocationContext());
		
		return (ServiceInvocationContext)s_sci.get();
	}

	/**
	 * Creates this thread's instance on first use if init was never called on it.
	 */
	public static synchronized ServiceInvocationContext
		getServiceInvocationContext() {
		
		if (s_sci.get() == null) {
			s_sci.set(new ServiceInvocationContext());
		}
		
		return (ServiceInvocationContext)s_sci.get();
	}
	
	/**
	 * When a key exists in both maps, the value from 'from' overwrites the one in 'to'.
	 */
	public static void mergeMap(Map to, Map from) {
		Iterator it = from.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			Object value = from.get(key);
			to.put(key, value);
		}
	}

	/**
	 * Values must be Pair objects. Keys found in both maps are summed, e.g. (120 ms, 2) plus (30
	 * ms, 1) gives (150 ms, 3).
	 */
	public static void mergeTimeMap(Map to, Map from) {
		Iterator it = from.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			Pair pair = (Pair)from.get(key);
			Pair old = (Pair)to.get(key);
			if (old == null) {
				to.put(key, pair);
			} else {
				to.put(key, pair.add(old.getTime(), old.getTimes()));
			}
		}
	}
	
	/**
	 * Retorna una copia de este contexto
	 * 
	 * @return
	 */
	public ServiceInvocationContext newCopy() {
		// The maps are copied entry by entry, but the error and warning lists are shared, so
		// errors added to the copy also appear in the original.
		ServiceInvocationContext ret = new ServiceInvocationContext();
		mergeMap(ret.m_map, m_map);
		mergeTimeMap(ret.m_timeMap, m_timeMap);
		ret.m_errorList = m_errorList;
		ret.m_warningList = m_warningList;
		ret.m_isMock = m_isMock;
		return ret;
	}

	/**
	 * Hace un merge de dos contextos
	 */
	public void merge(ServiceInvocationContext sic) {
		// The lists and the mock flag are taken from sic and replace this context's own. They are
		// not appended.
		mergeMap(m_map, sic.m_map);
		mergeTimeMap(m_timeMap, sic.m_timeMap);
		m_errorList = sic.m_errorList;
		m_warningList = sic.m_warningList;
		m_isMock = sic.m_isMock;
	}

	/**
	 * Inserta un par clave/data, donde la data contiene informacion 
	 * relevante del servicio
	 * 
	 * @param key
	 * @param value
	 */
	public void put(Object key, Object value) {
		m_map.put(key, value);
	}
	
	/**
	 * Recupera un objecto de la data, pasando el key
	 * 
	 * @param key
	 * @return
	 */
	public Object get(Object key) {
		return m_map.get(key);
	}
	
	/**
	 * Acumula el tiempo para la clave y cuenta una invocacion mas
	 * 
	 * @param key
	 * @param value
	 */
	public void putTime(String key, long value) {
		// The first call stores a count of 1. Calling putTime("x", 40) twice gives a time of 80
		// and a count of 2.
		Pair pair = (Pair)m_timeMap.get(key);
		if (pair == null) {
			m_timeMap.put(key, new Pair(value, 1));
		} else {
			m_timeMap.put(key, pair.add(value, 1));
		}
	}
	
	public Pair getPair(String key) {
		return (Pair)m_timeMap.get(key);
	}

	/**
	 * Recupera el tiempo acumulado para el key, o 0 si no existe
	 * 
	 * @param key
	 * @return
	 */
	public long getTime(String key) {
		Pair pair = (Pair)m_timeMap.get(key);
		return (pair == null) ? 0 : pair.getTime();
	}
	
	public boolean isRelevantTime(long diff) {
		// Only times of 50 ms or more are listed by timeMapString.
		if (diff >= 50) {
			return true;
		} else {
			return false;
		}
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		boolean first = true;
		Iterator it = m_map.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			Object value = m_map.get(key);
			if (first) {
				first = false;
			} else {
				ret.append(", \n");
			}
			ret.append(key + ": " + value);
		}
		
		return ret.toString();
	}

	/**
	 * The total counts every key, including those under 50 ms that are not listed.
	 */
	public String timeMapString() {
		StringBuffer ret = new StringBuffer();
		boolean first = true;
		long total = 0;
		
		Iterator it = m_timeMap.keySet().iterator();
		while (it.hasNext()) {
			Object key = it.next();
			// The cast relies on time keys being Strings, which putTime guarantees.
			Pair pair = getPair((String)key);
			long value = pair.getTime();
			total = total + value;
			if (isRelevantTime(value)) {
				if (first) {
					first = false;
				} else {
					ret.append(", \n");
				}
				ret.append(key + "[" + pair.getTimes() + "]: " + value + " ms");
			}
		}

		// The separator before TOTAL is added only when at least one entry was listed.
		if (!first) {
			ret.append(", \n");
		}

		ret.append(" TOTAL: " + total + " ms");
		
		return ret.toString();
	}

	private void readObject(ObjectInputStream ois) 
		throws ClassNotFoundException, IOException {
		// Default serialization. The per-thread instance is not part of the stream.
		ois.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream oos) 
		throws IOException {
		oos.defaultWriteObject();
	}

	public void addErrors(ErrorDTO errorVO) {
		m_errorList.add(errorVO);
	}

	/**
	 * @param exception
	 */
	public void addErrors( Exception exception ){
		// A null argument fails instanceof and is added to the list as null.
		if( exception instanceof ServiceException ) {
			addErrors((ServiceException)exception);
		} else {
			m_errorList.add(exception);
		}
	}

	/**
	 * @param serviceException
	 */
	public void addErrors( ServiceException serviceException ){
		if(serviceException != null){
			m_errorList.add(serviceException);
		}
	}	

	public void addWarnings(ErrorDTO warningVO) {
		m_warningList.add(warningVO);		
	}

	/**
	 * @return List
	 */
	public List getErrors(){
		return m_errorList;
	}

	/**
	 * @return List
	 */
	public List getWarnings(){
		return m_warningList;
	}

	public void setMock(boolean isMock) {
		m_isMock = isMock;
	}

	public boolean isMock() {
		return m_isMock;
	}
}
