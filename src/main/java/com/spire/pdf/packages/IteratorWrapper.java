/*
 * wrapIterator returns its argument unchanged and adds no wrapping.
 */
package com.spire.pdf.packages;

public class IteratorWrapper extends AttributeMap2 
{
	public AttributeMap2 wrapIterator(AttributeMap2 iterator) 
	{
		return iterator;
	}
}
