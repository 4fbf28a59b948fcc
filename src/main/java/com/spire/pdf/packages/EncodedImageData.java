package com.spire.pdf.packages;

public class EncodedImageData implements CipherParameters
{
    private AlgorithmId colorSpace;
    public AlgorithmId getColorSpace()
    {
        return colorSpace;
    }

    private int bitDepth;
    private byte[] data;
    private byte[] extraData;

    public byte[] getExtraData()
    {
        return extraData;
    }

    public EncodedImageData(AlgorithmId cs, int bd, byte[] d, byte[] extra)
    {
        colorSpace = cs;
        bitDepth = bd;
        data = d;
        extraData = extra;
    }

    public EncodedImageData(AlgorithmId cs, int bd, byte[] d)
    {
        this(cs, bd, d, null);
    }

    public byte[] getData()
    {
        return data;
    }

    public int getBitDepth()
    {
        return bitDepth;
    }

    /** The algorithm the key is derived for: the name the key derivation generator reads it by. */
    public AlgorithmId getAlgorithm()
    {
        return colorSpace;
    }

    /** The extra party information: the name the key derivation generator reads it by. */
    public byte[] getExtraInfo()
    {
        return extraData;
    }

}
