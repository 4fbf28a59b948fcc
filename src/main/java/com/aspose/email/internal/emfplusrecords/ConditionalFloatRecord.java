package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding a float value that is present only when the record has data.
 */
public class ConditionalFloatRecord extends EmfPlusRecord
{
    private float value;

    public ConditionalFloatRecord(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * When the data size is 0 the value is absent, and this returns the default 0 unless set.
     */
    public float getValue()
    {
        return value;
    }

    public void setValue(float value)
    {
        this.value = value;
    }
}
