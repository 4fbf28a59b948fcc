package com.spire.pdf.packages;

/**
 * A key as a content or key encryptor hands it on: its algorithm (when known) and its
 * representation, the encoded key bytes or the provider's key object.
 */
public class BaseCipher {
    private final AlgorithmId2 algorithmIdentifier;
    private final Object representation;

    /**
     * Without an algorithm, getAlgorithmIdentifier returns null.
     */
    public BaseCipher(Object representation) {
        this(null, representation);
    }

    public BaseCipher(AlgorithmId2 algorithmIdentifier, byte[] representation) {
        // The cast to Object reaches the protected constructor; without it this call would resolve
        // to itself.
        this(algorithmIdentifier, (Object) representation);
    }

    protected BaseCipher(AlgorithmId2 algorithmIdentifier, Object representation) {
        this.algorithmIdentifier = algorithmIdentifier;
        this.representation = representation;
    }

    public AlgorithmId2 getAlgorithmIdentifier() {
        return this.algorithmIdentifier;
    }

    public Object getRepresentation() {
        return this.representation;
    }
}
