/*
 * Declares index combining, range checks, offset computation and lookup of an IndexEntry at an
 * offset.
 */
package com.spire.pdf.packages;

public interface IndexResolver extends ResolverBase
	{
		int combineIndex(int start, int input, int order);

		boolean isInRange(int value, int outline);

		int computeOffset(int iconHeight, int item, int vScroll);

        IndexEntry resolveEntry(int offset, IndexEntry resolver);
	}
