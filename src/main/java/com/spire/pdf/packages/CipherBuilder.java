package com.spire.pdf.packages;

import java.security.Provider;
import java.security.SecureRandom;

public class CipherBuilder {
    private CryptoFactory factory = new CryptoFactory(new JceAlgorithms());

    private SecureRandom random;
    private final AlgorithmId algorithm;
    private final int keySize;

    public static CryptoFactory getFactory(CipherBuilder x) {
        return x.factory;
    }

    public CipherBuilder setProviderName(String name) {
        factory = new CryptoFactory(new NamedCipherProvider(name));
        return this;
    }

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
        factory = new CryptoFactory(new ProviderCipherProvider(provider));
        return this;
    }
}
