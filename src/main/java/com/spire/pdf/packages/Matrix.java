/*
 * Color transform that also resets and reports counts, indices, size and concatenation.
 */
package com.spire.pdf.packages;

public interface Matrix extends ColorTransform
{
	void reset();
	int[] getCounts();
	int[] getIndices();
	int getSize();

	@Override
	IntArrayHolder concat(IntArrayHolder value);
}
