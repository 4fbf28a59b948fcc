/*
 * Supplies items by index, each a new StringValue built from that index.
 */
package com.spire.pdf.packages;

public class ElementFactory6 implements IndexedItemSource

{


	@Override
	public TiffEntry getItem(int index)
	{
		return new StringValue(index);
	}


	public ElementFactory6()
	{
		super();
	}

}
