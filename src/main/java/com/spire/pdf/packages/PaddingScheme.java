package com.spire.pdf.packages;

/**
 * Pads a message before encryption and removes the padding after decryption.
 */
public interface PaddingScheme
{
    /**
     * This removes what pad added, so unpad(pad(m)) gives back m.
     */
    byte[] unpad(byte[] src);

    byte[] pad(byte[] src);
}

