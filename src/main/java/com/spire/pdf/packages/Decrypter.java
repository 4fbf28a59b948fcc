package com.spire.pdf.packages;

/**
 * Prepares the bytes of a value before {@link CertificateLoader} encrypts them (for example, pads
 * them), and gives the bytes to encrypt.
 */
public interface Decrypter {
    /**
     * The result may differ in length from data, for example after padding.
     */
    byte[] decrypt(byte[] data);
}
