/*
 * Carries a serialized effect record on top of a header copied from a record read earlier. It
 * keeps the GUID, the declared size, the raw bytes and the decoded effect as four separately set
 * fields.
 */
package com.aspose.email.internal.emfplusrecords;

import com.aspose.email.internal.emfplusobjects.ImageEffect;
import com.aspose.email.internal.numerics.Guid;

/**
 * A record holding a serialized image effect: its GUID, its size and its data.
 */
public class SerializableObjectRecord extends EmfPlusRecord
{
    private Guid objectGuid;
    /**
     * Kept apart from the buffer: setBuffer does not update it, and nothing here checks it against
     * the buffer length.
     */
    private int bufferSize;
    private byte[] buffer;
    // the effect read from the buffer
    private ImageEffect effect;

    public SerializableObjectRecord(EmfPlusRecord source)
    {
        super(source);
    }

    public Guid getObjectGuid()
    {
        return objectGuid;
    }

    public void setObjectGuid(Guid value)
    {
        objectGuid = value;
    }

    public int getBufferSize()
    {
        return bufferSize;
    }

    public void setBufferSize(int value)
    {
        bufferSize = value;
    }

    public byte[] getBuffer()
    {
        return buffer;
    }

    public void setBuffer(byte[] value)
    {
        buffer = value;
    }

    public ImageEffect getEffect()
    {
        return effect;
    }

    /**
     * Independent of the buffer, and stays null until set.
     */
    public void setEffect(ImageEffect value)
    {
        effect = value;
    }
}
