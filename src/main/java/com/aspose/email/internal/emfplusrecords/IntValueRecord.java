package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding one 32-bit value, such as a container stack index.
 */
public class IntValueRecord extends EmfPlusRecord
{
    private int value;

    /**
     * The value starts at 0 until setValue is called; the record type says which index it is.
     */
    public IntValueRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }
}
