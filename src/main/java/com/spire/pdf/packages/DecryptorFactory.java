package com.spire.pdf.packages;

/**
 * Makes the password-based MAC (PKMACValue) over a public key that authenticates a CRMF proof of
 * possession ({@link EncryptedDocumentBuilder}).
 */
public interface DecryptorFactory {
    /**
     * Throws DecryptionException when the MAC cannot be made from the password.
     */
    DigestInfoPair createDecryptor(char[] password, DerSequencePair publicKey) throws DecryptionException;
}
