package com.spire.pdf.packages;

public interface CipherHandler
{

    void encrypt(ColorSpace2 key, byte[] ciphertext, BlockOptions algorithm, BlockOptions params, CodecContext sestData);

    void decrypt(ColorSpace2 key, byte[] plaintext, BlockOptions algorithm, BlockOptions params);
}
