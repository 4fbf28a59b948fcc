/*
 * Describes an item source that can report whether it is ready or enabled, hand out an options
 * pointer, and be reset.
 */
package com.spire.pdf.packages;

public interface ItemSource
{
	boolean isReady();
	ElementPointer getOptions();
	boolean isEnabled();
	
	void reset4();
}
