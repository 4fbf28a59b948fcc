package com.spire.pdf.packages;

/**
 * The IES parameters of an engine that also runs a block cipher: the derivation and encoding
 * bytes and MAC key size of ByteSection, with the cipher key size in bits.
 */
public class KeyParameterHolder extends ByteSection
{
    private int keyBits;

    public KeyParameterHolder(byte[] bytes1, byte[] bytes2, int count, int keyBits)
    {
        super(bytes1, bytes2, count);
        // Key size in bits, not bytes.
        this.keyBits = keyBits;
    }

    public int getKeyBits()
    {
        return keyBits;
    }
}
