package com.spire.pdf.packages;

/**
 * Gives the expander that undoes the compression a compressed-data object names by its algorithm
 * (InflateFilter: zlib).
 */
public interface ExpanderProvider {
    /**
     * Returns the expander for the algorithm the compressed data names.
     */
    InputExpander createDecoder(AlgorithmId2 algorithm);
}
