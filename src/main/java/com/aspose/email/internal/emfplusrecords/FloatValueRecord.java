package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding one float, such as a rotation angle.
 */
public class FloatValueRecord extends EmfPlusRecord
{
    private float value;

    /**
     * The value starts at 0.0 until setValue is called; the record type says what it means.
     */
    public FloatValueRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }
}
