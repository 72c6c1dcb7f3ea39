package cl.prirevex.expresstools.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Null-safe helpers for lists and collections
 *
 */
public class ListUtils extends org.apache.commons.collections.ListUtils {
        
		/**
		 * Return an iterator for p_list. If p_list is null, an empty list 
		 * will be used.
		 *  
		 * @param p_list the list to iterate
		 * @return the iterator for the list.
		 */
        public static Iterator getIterator(Collection p_list) {
            // A null collection yields an iterator over a fresh empty list, so callers can loop
            // without a null check.
            if (p_list != null) {
                return p_list.iterator();
            }
            List t_list = new ArrayList();
            return t_list.iterator();
        }
        
        
        /**
         * Null and empty both count as empty; isNotEmpty returns exactly the opposite.
         */
        public static boolean isEmpty(Collection p_collection) {
        	if (p_collection == null) return true;
        	
        	if (p_collection.isEmpty()) return true;
        	
        	return false;        	
        }
        
       
        public static boolean isNotEmpty(Collection p_collection) {
        	if (p_collection == null || p_collection.isEmpty()) return false;
        		       		
        	return true;        	
        }


}
