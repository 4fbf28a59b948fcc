package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding one 32-bit value, such as the ARGB color of a clear.
 */
public class PrimitiveValueRecord extends EmfPlusRecord
{
    private int value;

    public PrimitiveValueRecord(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * A raw 32-bit value; for a color, alpha is the high byte in ARGB order.
     */
    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }
}
