/*
 * Declares matching encrypt and decrypt operations on a byte array, each taking a key Rect and two
 * BlockOptions.
 */
package com.spire.pdf.packages;

public interface CipherHandler
{

    void encrypt(Rect key, byte[] ciphertext, BlockOptions algorithm, BlockOptions params, CodecContext sestData);

    void decrypt(Rect key, byte[] plaintext, BlockOptions algorithm, BlockOptions params);
}
