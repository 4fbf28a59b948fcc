package com.spire.pdf.packages;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * The ciphers of CMS enveloped data by algorithm OID (the content ciphers triple DES, RC2, DES and
 * AES in CBC mode with PKCS #5 padding) or by JCA transformation name, from the JCA.
 */
public final class SignerRegistry {
    private static final JceHelper HELPER = new JceHelper(new JceAlgorithms());

    private SignerRegistry() {
    }

    /**
     * A name of digits joined by dots, with at least two arcs (such as 1.2.840), is taken as an
     * algorithm OID and built through the helper. Anything else goes to Cipher.getInstance as a
     * transformation name.
     */
    public static Cipher lookupSigner(String algorithm) {
        try {
            if (algorithm.matches("\\d+(\\.\\d+)+")) {
                return HELPER.createCipher(new AlgorithmId(algorithm));
            }
            return Cipher.getInstance(algorithm);
        } catch (CryptoException | GeneralSecurityException e) {
            throw new CipherInitException("cipher " + algorithm + " not recognised: " + e.getMessage());
        }
    }

    /** The cipher of the algorithm as a buffered cipher. */
    public static JceBufferedCipher newCipher(String algorithm) {
        return new JceBufferedCipher(lookupSigner(algorithm));
    }
}
