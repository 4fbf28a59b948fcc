package com.spire.pdf.packages;

/**
 * Header of an input or document source: names the algorithm the source was made with.
 */
public interface SourceHeader {
    /**
     * Each implementer returns the identifier that its own header holds.
     */
    AlgorithmId getIdentifier();
}
