package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.PrivateKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A key transport recipient over the JCA: the content key was encrypted to the recipient's
 * public key, and the recipient's private key unwraps it (or, where the provider cannot unwrap,
 * decrypts it into a key of the content algorithm). Subclasses make the operator that uses the
 * content key.
 */
public abstract class SignatureHandler4 {

    private final PrivateKey recipientKey;

    /**
     * The field is public and can be replaced, and it decides how algorithm names and ciphers are
     * resolved.
     */
    public JceHelper macFactory = new JceHelper(new JceAlgorithms());

    public SignatureHandler4(PrivateKey recipientKey) {
        this.recipientKey = recipientKey;
    }

    /** Makes the operator for the content, given the key encryption and content algorithms and the encrypted key. */
    public abstract StreamFilter createOperator(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm,
            byte[] encryptedKey) throws CryptoException;

    /** Recovers the content key: the encrypted key unwrapped with the recipient's private key. */
    public Key deriveKey(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm, byte[] encryptedKey)
            throws CryptoException {
        // The recovered key is named after the content cipher, so the operator can use it
        // directly.
        String keyAlgorithm = macFactory.getAlgorithmName(contentAlgorithm.getAlgorithm());
        Cipher cipher = macFactory.createCipher(keyEncryptionAlgorithm.getAlgorithm());
        try {
            try {
                // Unwrapping is tried first. When the provider cannot unwrap with this cipher it
                // throws, and the key is then decrypted as plain bytes.
                cipher.init(Cipher.UNWRAP_MODE, recipientKey);
                return cipher.unwrap(encryptedKey, keyAlgorithm, Cipher.SECRET_KEY);
            } catch (GeneralSecurityException | UnsupportedOperationException | IllegalStateException e) {
                // The same cipher is initialised again in decrypt mode. A failure here, like any
                // key error, ends as CryptoException.
                cipher.init(Cipher.DECRYPT_MODE, recipientKey);
                return new SecretKeySpec(cipher.doFinal(encryptedKey), keyAlgorithm);
            }
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot unwrap the content key: " + e.getMessage(), e);
        }
    }
}
