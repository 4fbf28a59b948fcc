/*
 * Reports the size of an AlgorithmId2 entry or of an AlgorithmId.
 */
package com.spire.pdf.packages;

public interface SizeCalculator {
	int sizeOfEntry(AlgorithmId2 entry);

	int sizeOf(AlgorithmId id);
}
