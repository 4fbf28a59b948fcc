package com.spire.pdf.packages;

/**
 * Encrypts the data of a named block of encoded data (a private key, for example) before the block
 * is written as text: the name of the cipher and the IV that go into the block's header entries,
 * and the encryption. Not Codec, the name that keeps another meaning.
 */
public interface BlockEncryptor {
    /** The name of the cipher, as the block's header names it. */
    String getAlgorithm();

    /** The initialisation vector the data is encrypted with. */
    byte[] getIv();

    /** Encrypts the data. */
    byte[] encrypt(byte[] data) throws PdfIOException;
}
