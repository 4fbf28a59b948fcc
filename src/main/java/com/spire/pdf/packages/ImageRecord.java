/*
 * Serializes and parses a bounded record made of a rectangle, a flags word, two float scales and a
 * counted list of PackedRecord entries. The 32-byte fixed header is 16 bytes of rectangle, 4 of
 * flags, 8 of scales and 4 of count, which is why getCapacity starts at 32. Subclasses pick the
 * entry encoding through isLongFormat, and that choice is used in writing, reading and sizing
 * alike. transferTo draws the entries as regions before handing on to the superclass.
 */
package com.spire.pdf.packages;

import java.awt.Rectangle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class ImageRecord extends BoundedRecord {
    public int flags;

    @Override
    public int readBytes(byte[] data, int byteIndex)
    {
        // entry offsets are counted from 8 bytes before the start of this record's data
        int initialIndex = byteIndex - 8;
        BinaryCodec.writeRectangleInt(data, byteIndex, bounds);
        byteIndex += 16;
        BinaryCodec.writeInt(data, byteIndex, flags);
        byteIndex += 4;
        // The buffer covers both scales: relative puts place xScale at byteIndex and yScale four
        // bytes after it.
        ByteBuffer bb = ByteBuffer.wrap(data, byteIndex, 8).order(ByteOrder.LITTLE_ENDIAN);
        bb.putFloat(xScale);
        byteIndex += 8;
        bb.putFloat(yScale);
        BinaryCodec.writeInt(data, byteIndex, entries.length);
        byteIndex += 4;
        for(int i = 0; i < entries.length; i++)
            byteIndex = entries[i].writeTo(data, byteIndex, byteIndex - initialIndex, isLongFormat());

        return byteIndex;
    }

    /**
     * Selects between the two entry encodings used by every read, write and size call on the
     * entries.
     */
    public abstract boolean isLongFormat();

    @Override
    public int getCapacity()
    {
        int recordSize = 0;
        // A record with no entries array reports just the 32-byte header. Each entry's size is
        // given the running total, so an entry's size may depend on its position.
        if(entries != null)
        {
            for(int i = 0; i < entries.length; i++)
                recordSize += entries[i].getSize(isLongFormat(), recordSize);

        }
        return 32 + recordSize;
    }

    @Override
    public void writeBytes(byte[] data, int byteIndex, int recordInstance)
            throws EncodingException, IOException {

        bounds = BinaryCodec.readRectangleInt(data, byteIndex);
        byteIndex += 16;
        flags = BinaryCodec.readInt(data, byteIndex);
        byteIndex += 4;
        ByteBuffer bb = ByteBuffer.wrap(data, byteIndex, 8).order(ByteOrder.LITTLE_ENDIAN);
        xScale = bb.getFloat();
        byteIndex += 8;
        yScale = bb.getFloat();
        int count = BinaryCodec.readInt(data, byteIndex);
        byteIndex += 4;
        // The count is checked against the bytes left before any allocation. A count of 1000 with
        // 200 bytes remaining throws IOException here.
        if(count < 0 || count > data.length - byteIndex)
            throw new IOException("Invalid entry count: " + count);
        entries = new PackedRecord[count];
        for(int i = 0; i < count; i++)
        {
            // Each entry is stored before it is read, so a failure midway leaves earlier entries
            // filled and later slots null.
            PackedRecord record = entries[i] = new PackedRecord();
            byteIndex += record.readFrom(data, byteIndex, -8, isLongFormat());
        }

    }

    @Override
    public void transferTo(EncoderStream stream, EncodingContext context, int recordInstance) throws EncodingException
    {
        // Regions are drawn before the superclass transfer runs.
        stream.drawRegions(context, entries, flags, xScale, yScale);
        super.transferTo(stream, context, recordInstance);
    }

    public Rectangle bounds;
    public float xScale;
    public float yScale;
    public PackedRecord entries[];
}
