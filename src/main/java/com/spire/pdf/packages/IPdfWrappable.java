package com.spire.pdf.packages;

/**
 * An object read from an encrypted document that decrypts its own content once, with the key of the
 * indirect object that holds it.
 */
public interface IPdfWrappable {
    /** Decrypts the content, if it has not been decrypted yet. */
    void decrypt(PdfEncryptor encryptor, long currObjNumber);

    /** Whether the content has been decrypted already. */
    boolean isDecrypted();
}
