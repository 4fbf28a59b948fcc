/*
 * Collects an algorithm, an optional key size, an optional random source and a JCE provider
 * choice. build() then turns these into a StreamEncryptor. The setters return this so calls can be
 * chained. build reads the settings at the moment it is called.
 */
package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

public class CipherBuilder {
    /**
     * The default factory uses the JceAlgorithms strategy. setProviderName and setProvider each
     * replace it, so the last of those calls wins.
     */
    private JceHelper factory = new JceHelper(new JceAlgorithms());

    private SecureRandom random;
    private final AlgorithmId algorithm;
    private final int keySize;

    /**
     * A static accessor through which the encryptor created by build reaches this builder's
     * factory.
     */
    public static JceHelper getFactory(CipherBuilder x) {
        return x.factory;
    }

    public CipherBuilder setProviderName(String name) {
        factory = new JceHelper(new NamedProviderStrategy(name));
        return this;
    }

    /**
     * Key size -1 means the key generator's default size is used.
     */
    public CipherBuilder(AlgorithmId algorithm) {
        this(algorithm, -1);
    }

    public StreamEncryptor build() throws EncryptionException {
        return new CipherBuilder$1(this, algorithm, keySize, random);
    }

    public CipherBuilder(AlgorithmId algorithm, int keySize) {
        this.algorithm = algorithm;
        this.keySize = keySize;
    }

    public CipherBuilder setRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    public CipherBuilder setProvider(Provider provider) {
        factory = new JceHelper(new ProviderCipherProvider(provider));
        return this;
    }
}
