package com.spire.pdf.packages;

/**
 * The algorithm identifier of content that was written through an operator (StreamWriter2) or of a
 * wrapped source (SourceItemAccessor), which PdfObjectConverter hands on as a request's data.
 * (SourceItem, the name all three gave it, is a hidden-string holder.)
 */
public class AlgorithmResult {
    /**
     * Set once at construction. It may be null, since the constructor does not check it.
     */
    private final AlgorithmIdentifier2 algorithm;

    public AlgorithmResult(AlgorithmIdentifier2 algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier2 getData() {
        return algorithm;
    }
}
