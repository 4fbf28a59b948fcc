/*
 * Carries two 32-bit values on top of a header copied from a record read earlier. Both start at 0
 * and are set independently, so neither setter touches the other value.
 */
package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding two 32-bit values, such as a rendering origin.
 */
public class IntPairRecord extends EmfPlusRecord
{
    private int firstValue;
    private int secondValue;

    public IntPairRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public int getFirstValue()
    {
        return firstValue;
    }

    public void setFirstValue(int value)
    {
        firstValue = value;
    }

    public int getSecondValue()
    {
        return secondValue;
    }

    public void setSecondValue(int value)
    {
        secondValue = value;
    }
}
