package com.spire.pdf.packages;

/**
* Creates values for indices.
*/
public class ValueItemSource implements IndexedItemSource {
	/**
	 * Creates the value for an index.
	 * @param index the index of the item
	 * @return a new value for the index
	 */

	@Override
	public TiffEntry getItem(int index) {
		return new IndexValue(index);
	}
}
