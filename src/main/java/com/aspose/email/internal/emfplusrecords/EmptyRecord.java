package com.aspose.email.internal.emfplusrecords;

/**
 * A record with no data of its own; whatever it says is in its flags.
 */
public class EmptyRecord extends EmfPlusRecord
{
    /**
     * Built from the record read generically; the flags of source carry all its meaning, and no
     * data follows.
     */
    public EmptyRecord(EmfPlusRecord source)
    {
        super(source);
    }
}
