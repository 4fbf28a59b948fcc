package com.spire.pdf.packages;

import javax.crypto.Cipher;

/**
 * The content-encryption ciphers of CMS enveloped data by algorithm OID (triple DES, RC2, DES and
 * AES in CBC mode with PKCS #5 padding), from the JCA.
 */
public final class SignerRegistry {
    private static final JceHelper HELPER = new JceHelper(new JceAlgorithms());

    private SignerRegistry() {
    }

    public static Cipher lookupSigner(String algorithm) {
        try {
            return HELPER.createCipher(new AlgorithmId(algorithm));
        } catch (CryptoException e) {
            throw new CipherInitException("cipher " + algorithm + " not recognised: " + e.getMessage());
        }
    }

    /** The cipher of the algorithm as a buffered cipher. */
    public static JceBufferedCipher newCipher(String algorithm) {
        return new JceBufferedCipher(lookupSigner(algorithm));
    }
}
