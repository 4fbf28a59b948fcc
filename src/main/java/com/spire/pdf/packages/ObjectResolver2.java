package com.spire.pdf.packages;

/** Maps identifiers and names to identifiers. */
public interface ObjectResolver2 {
    public AlgorithmId2 resolve(final AlgorithmId2 objectIdentifier);

    public AlgorithmId2 resolveName(String name);
}
