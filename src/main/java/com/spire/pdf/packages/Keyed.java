package com.spire.pdf.packages;

/**
 * An object that carries the key it is found by.
 */
public interface Keyed<K>
{
	/**
	 * Returns the key this object is looked up by, typed as K.
	 */
	K getKey();
}
