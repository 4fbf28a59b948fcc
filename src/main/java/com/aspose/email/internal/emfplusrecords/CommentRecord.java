package com.aspose.email.internal.emfplusrecords;

/**
 * A record holding private data of the writing application.
 */
public class CommentRecord extends EmfPlusRecord
{
    private byte[] data;

    public CommentRecord(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Returns the stored array, not a copy; it is null until set.
     */
    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] value)
    {
        data = value;
    }
}
