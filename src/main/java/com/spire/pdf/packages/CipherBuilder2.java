/*
 * Builds stream encryptors for a chosen algorithm. create() asks the CipherEngineFactory for a key
 * generator, makes a fresh key, derives the algorithm identifier with the same random source, and
 * then builds a cipher from the key and the identifier. The returned StreamEncryptor captures that
 * key, identifier and cipher, so every create() call yields a new key, while wrap, getParameters
 * and getKeyInfo on one encryptor all agree. setRandom must be called before create() to take
 * effect.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CipherBuilder2
{
    /**
     * Maps each listed algorithm identifier to its key length in bits; the static block fills it
     * once and later code only reads it.
     */
    private static Map keySizes;
    private final AlgorithmId algorithm;
    private final int keySize;
    private CipherEngineFactory engineFactory;
    private SecureRandom random;
    
    public CipherBuilder2 setRandom(final SecureRandom random) {
        this.random = random;
        return this;
    }
    
    public CipherBuilder2(final AlgorithmId algorithm, final int keySize) {
        this.engineFactory = new CipherEngineFactory();
        this.algorithm = algorithm;
        this.keySize = keySize;
    }
    
    public StreamEncryptor create() throws EncryptionException {
        SecureRandom secureRandom;
        // When the caller has supplied no source, each create() call makes its own SecureRandom.
        if (this.random != null) {
            secureRandom = this.random;
        }
        else {
            secureRandom = new SecureRandom();
        }
        final KeyGeneratorBase keyGenerator = getEngineFactory(this).createKeyGenerator(this.algorithm, secureRandom);
        final KeyParameter keyParams = new KeyParameter(keyGenerator.generateKey());
        final AlgorithmId2 algorithmId = getEngineFactory(this).generateAlgorithmId(this.algorithm, keyParams, secureRandom);
        final Object cipher = getEngineFactory(this).createCipher(true, keyParams, algorithmId);
        return new StreamEncryptor() {
            @Override
            public OutputStream wrap(final OutputStream outputStream) {
                // The factory may return a block cipher or a stream cipher; any object that is not
                // a BufferedCipher is cast to StreamCipher, so any other type fails here with a
                // ClassCastException.
                if (cipher instanceof BufferedCipher) {
                    return new EncryptingOutputStream(outputStream, (BufferedCipher)cipher);
                }
                return new EncryptingOutputStream(outputStream, (StreamCipher)cipher);
            }
            
            @Override
            public BaseCipher getParameters() {
                return new BaseCipher(algorithmId, keyParams.getKey());
            }
            
            @Override
            public AlgorithmId2 getKeyInfo() {
                return algorithmId;
            }
        };
    }
    
    public CipherBuilder2(final AlgorithmId algorithmId) {
        this(algorithmId, keySizeOf(algorithmId));
    }
    
    /**
     * Returns -1 for any algorithm outside the six AES and Camellia CBC entries; AES192_CBC, for
     * example, gives 192.
     */
    private static int keySizeOf(final AlgorithmId algorithmId) {
        final Integer n = (Integer)CipherBuilder2.keySizes.get(algorithmId);
        if (n != null) {
            return n;
        }
        return -1;
    }
    
    public static CipherEngineFactory getEngineFactory(final CipherBuilder2 cipherBuilder2) {
        return cipherBuilder2.engineFactory;
    }
    
    static {
        (CipherBuilder2.keySizes = new HashMap()).put(AlgorithmIds.AES128_CBC, Integer.valueOf(128));
        CipherBuilder2.keySizes.put(AlgorithmIds.AES192_CBC, Integer.valueOf(192));
        CipherBuilder2.keySizes.put(AlgorithmIds.AES256_CBC, Integer.valueOf(256));
        CipherBuilder2.keySizes.put(AlgorithmIds.CAMELLIA128_CBC, Integer.valueOf(128));
        CipherBuilder2.keySizes.put(AlgorithmIds.CAMELLIA192_CBC, Integer.valueOf(192));
        CipherBuilder2.keySizes.put(AlgorithmIds.CAMELLIA256_CBC, Integer.valueOf(256));
    }
    
}
