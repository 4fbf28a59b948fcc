package com.aspose.email.internal.emfplusobjects;

/**
 * The version of the graphics library that wrote an EMF+ stream: a 20-bit metafile signature
 * (0xDBC01) and a 12-bit graphics version.
 */
public class GraphicsVersion
{
    /**
     * The signature every EMF+ version value carries in its high 20 bits.
     */
    public static final int SIGNATURE = 0xDBC01;

    private int value;

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    /**
     * The metafile signature, the high 20 bits.
     */
    public int getMetafileSignature()
    {
        // The unsigned shift keeps the signature positive when the top bit is set. For 0xDBC01002
        // this gives 0xDBC01 and the low bits give 2.
        return value >>> 12;
    }

    /**
     * The graphics version, the low 12 bits (1 for version 1.0, 2 for 1.1).
     */
    public int getGraphicsVersion()
    {
        return value & 0xFFF;
    }

    /**
     * True when the high bits carry the EMF+ signature.
     */
    public boolean isValid()
    {
        return getMetafileSignature() == SIGNATURE;
    }
}
