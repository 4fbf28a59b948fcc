package com.spire.pdf.packages;

/**
 * A key recovered by unwrapping or derivation, together with the algorithm it is for. The key is
 * either a {@link java.security.Key} or its raw bytes.
 */
public class UnwrappedKey {
    private final AlgorithmId2 algorithm;
    /**
     * Either a java.security.Key or a byte array; callers must check which before use.
     */
    private final Object key;

    public UnwrappedKey(AlgorithmId2 algorithm, Object key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    public AlgorithmId2 getAlgorithm() {
        return this.algorithm;
    }

    public Object getKey() {
        return this.key;
    }
}
