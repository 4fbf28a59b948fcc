package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfplusobjects.EmfPlusObject;

/**
 * A record that defines an object (brush, pen, path, region, image, font, string format, image
 * attributes or custom line cap) in the object table. The record flags hold the object id (low byte),
 * the object type (bits 8-14) and whether the object data continues in later records (bit 0x8000).
 */
public class ObjectRecord extends EmfPlusRecord
{
    // the data size of this record when the object is split over several records
    private int chunkSize;
    // the object read, once its data is complete
    private EmfPlusObject object;

    public ObjectRecord(EmfPlusRecord source)
    {
        super(source);
    }

    /**
     * Meaningful only for an object split over several records; otherwise it stays 0.
     */
    public int getChunkSize()
    {
        return chunkSize;
    }

    public void setChunkSize(int value)
    {
        chunkSize = value;
    }

    public EmfPlusObject getObject()
    {
        return object;
    }

    public void setObject(EmfPlusObject value)
    {
        object = value;
    }

    /**
     * The index of the object in the object table.
     */
    public int getObjectId()
    {
        // The low byte, so ids run from 0 to 255. For example, flags 0x8205 give id 5.
        return getFlags() & 0xFF;
    }

    /**
     * The object type: 1 brush, 2 pen, 3 path, 4 region, 5 image, 6 font, 7 string format,
     * 8 image attributes, 9 custom line cap.
     */
    public int getObjectType()
    {
        // The seven bits above the id. For example, flags 0x8205 give type 2, a pen.
        return (getFlags() >> 8) & 0x7F;
    }

    /**
     * True when the object data continues in the next object record.
     */
    public boolean isContinued()
    {
        // Bit 15. For flags 0x8205 this is true.
        return (getFlags() & 0x8000) != 0;
    }
}
