package com.aspose.email.internal.emfrecords;

/**
 * An EMF comment record (EMR_COMMENT): the comment data, which for EMF+ starts with the "EMF+"
 * identifier followed by EMF+ records.
 */
public class EmfCommentRecord
{
    private final byte[] data;

    /**
     * @param data the comment data (the bytes after the record type, size and data size)
     */
    public EmfCommentRecord(byte[] data)
    {
        // Keeps the array itself, not a copy, so later changes to it show through getData.
        this.data = data;
    }

    public byte[] getData()
    {
        return data;
    }

    /**
     * The size of the comment data in bytes.
     */
    public int getSize()
    {
        // Throws NullPointerException when the record was built with null data.
        return data.length;
    }
}
