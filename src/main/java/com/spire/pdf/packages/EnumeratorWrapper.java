package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Wraps an IEnumerator.
 *
 */
public class EnumeratorWrapper {

	private IEnumerator enumerator;
	
	
	public EnumeratorWrapper(IEnumerator e){
		enumerator = e;
	}
	
	public void resetEnumerator(){
		enumerator.reset();
	}
	
	/**
	 * 
	 * @return the result of the wrapped enumerator's hasNext().
	 */
	public boolean hasNextItem(){
		return enumerator.hasNext();
	}
	
	public IEnumerator getEnumerator(){
		return enumerator;
	}
	
	/**
	 * 
	 * Returns the next item in the enumeration.
	 * 	
	 * @return the next object in the enumeration.
	 */
	public Object nextItem(){
		return enumerator.next();
	}
	
}
