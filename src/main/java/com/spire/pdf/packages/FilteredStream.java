package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * Wraps an input stream in a filter and names that filter's algorithm.
 */
public interface FilteredStream 
{
	InputStream wrap(InputStream original);

	AlgorithmId2 getAlgorithm();
}
