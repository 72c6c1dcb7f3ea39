/*
 * Immutable total time and call count for one key; for example, (100,2).add(30,1) returns a new
 * (130,3).
 */
package cl.prirevex.expresstools.context;

import java.io.Serializable;

class Pair implements Serializable {
	
	private long m_time;
	private int m_times;
	
	public Pair(long time, int times) {
		m_time = time;
		m_times = times;
	}
	
	public long getTime() {
		return m_time;
	}
	
	public int getTimes() {
		return m_times;
	}
	
	public Pair add(long time, int times) {
		return new Pair(m_time+time, m_times+times);
	}
	
}
