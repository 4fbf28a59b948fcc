package com.spire.pdf.packages;

/**
 * Base of a key unwrapper: the key-encryption algorithm and the recipient's private key, with the
 * asymmetric block cipher that a subclass makes for the algorithm.
 */
public abstract class CipherEngineBase {
    /**
     * Both fields are set once by the constructor. Subclasses read them when making the cipher.
     */
    protected final AlgorithmId2 algorithm;
    protected final ContextBase key;

    protected CipherEngineBase(AlgorithmId2 algorithm, ContextBase key) {
        this.algorithm = algorithm;
        this.key = key;
    }

    /** The cipher for the key-encryption algorithm. */
    public abstract AsymmetricBlockCipher createReader(AlgorithmId name);
}
