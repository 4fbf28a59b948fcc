package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding two floats, such as the offsets of a clip offset.
 */
public class ThirdFloatPairRecord extends EmfPlusRecord
{
    private float firstValue;
    private float secondValue;

    /**
     * Both values start at 0.0 until set; which one is which depends on the record type.
     */
    public ThirdFloatPairRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public float getFirstValue()
    {
        return firstValue;
    }

    public void setFirstValue(float value)
    {
        firstValue = value;
    }

    public float getSecondValue()
    {
        return secondValue;
    }

    public void setSecondValue(float value)
    {
        secondValue = value;
    }
}
