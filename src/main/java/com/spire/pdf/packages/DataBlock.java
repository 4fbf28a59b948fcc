package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.zip.CRC32;

import javax.imageio.stream.ImageOutputStream;

/**
 * A chunk of an image file as it is stored: its declared length, its four-byte id and its data.
 */
public class DataBlock
{
    /** The length the chunk declares for its data. */
    public final int length;

    /** The chunk's id, four bytes. */
    public final byte[] id;

    /** The chunk's data; null until it is read or allocated. */
    public byte[] data;

    public DataBlock(int length, byte[] id, boolean allocate)
    {
        this.length = length;
        this.id = id;
        if (allocate)
        {
            this.data = new byte[length];
        }
    }

    /** Whether all of the declared data is present. */
    public boolean isComplete()
    {
        return data != null && data.length == length;
    }

    public byte[] getBytes()
    {
        return data;
    }

    public int getLength()
    {
        return length;
    }

    /** A stream that reads the chunk's data. */
    public ByteArrayInputStream openStream()
    {
        return new ByteArrayInputStream(data);
    }

    /** Writes the chunk: data length, id, data and the CRC-32 of id and data, big-endian. */
    public void writeTo(ImageOutputStream os)
    {
        CRC32 crc = new CRC32();
        crc.update(id);
        crc.update(data, 0, length);
        try
        {
            os.writeInt(length);
            os.write(id);
            os.write(data, 0, length);
            os.writeInt((int) crc.getValue());
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }
}
