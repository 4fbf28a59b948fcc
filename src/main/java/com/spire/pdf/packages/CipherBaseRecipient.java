package com.spire.pdf.packages;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * A key-encryption-key recipient over the JCA: the content key was wrapped with a secret key
 * that the recipient shares with the sender, and that key unwraps it. Subclasses make the
 * operator that uses the content key.
 */
public abstract class CipherBaseRecipient {

    private final SecretKey recipientKey;

    /**
     * Public and assignable, so the JCA helper that makes the cipher and names the algorithms can
     * be replaced before deriveKey runs.
     */
    public JceHelper provider = new JceHelper(new JceAlgorithms());

    public CipherBaseRecipient(SecretKey recipientKey) {
        this.recipientKey = recipientKey;
    }

    /** Makes the operator for the content, given the key wrap and content algorithms and the wrapped key. */
    public abstract StreamFilter createFilter(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm,
            byte[] encryptedKey) throws CipherException;

    /** Recovers the content key: the wrapped key unwrapped with the shared key. */
    public Key deriveKey(AlgorithmId2 keyEncryptionAlgorithm, AlgorithmId2 contentAlgorithm, byte[] encryptedKey)
            throws CipherException {
        try {
            Cipher cipher = provider.createCipher(keyEncryptionAlgorithm.getAlgorithm());
            // The shared secret key is the key-encryption key. It is used only to unwrap, never to
            // decrypt content.
            cipher.init(Cipher.UNWRAP_MODE, recipientKey);
            // The unwrapped bytes are labelled with the JCA name of the content algorithm, so the
            // key fits that cipher.
            return cipher.unwrap(encryptedKey, provider.getAlgorithmName(contentAlgorithm.getAlgorithm()), Cipher.SECRET_KEY);
        } catch (GeneralSecurityException | CryptoException e) {
            // JCA and lookup failures both surface as one unchecked exception that carries the
            // message.
            throw new CipherException("cannot unwrap the content key: " + e.getMessage());
        }
    }
}
