/*
 * Serializes named byte tables into one stream: a header, then a directory with a 16-byte record
 * per table, then the table bodies. attach writes the header and then jumps back and forth,
 * writing each directory record at the running directory position and its body at the running data
 * position. getBytes runs attach on an in-memory buffer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.Iterator;

public class TableWriter implements DataSink2
{
    private int version;
    private TableMap tables;

    @Override
    public void attach(StreamBase stream)
    {
        BigEndianWriter writer = new BigEndianWriter(stream);
        OffsetTable offsets = new OffsetTable();
        // The stored version, set by the constructor or setPriority, becomes the header's
        // sfntVersion.
        offsets.sfntVersion = version;
        offsets.numTables = tables.size();
        offsets.writeSearchParams(writer);
        // Data begins right after the directory, masked to an unsigned 32-bit value; for example,
        // with the header ending at 12 and three tables, the first body goes at 12 + 48 = 60.
        long offset =
                0xFFFFFFFFL & (stream.getPosition() + (16 * tables.size()));
        long lengthPosition = stream.getPosition();
        // The map's iteration order sets both the directory order and the order of the bodies.
        Iterator i = tables.iterator();
        while (i.hasNext()) {
            DictionaryEntry entry;
            entry = (DictionaryEntry) i.next();
            stream.setPosition(lengthPosition);
            byte[] buffer = (byte[]) entry.getValue();
            TableRecord record = new TableRecord();
            record.tag = (String) entry.getKey();
            record.length = buffer.length;
            record.offset = offset;
            record.checksum = TableRecord.computeChecksum(buffer);
            record.write(writer);
            // Saves where the next directory record goes before the writer seeks to the data area.
            lengthPosition = stream.getPosition();
            stream.setPosition(offset);
            writer.write(buffer, 0, buffer.length);
            writePadding(writer);
            // The next body starts wherever the stream stands after this body and its padding.
            offset = stream.getPosition();
        }
    }

    @Override
    public void setPriority(int value)
    {
        version = value;
    }

    @Override
    public byte[] getBytes()
    {
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            attach(stream);
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public TableWriter()
    {
        tables = new TableMap(true);
    }

    private void writePadding(BigEndianWriter writer)
    {
        StringUtils2.setStreamLength(writer.getStream(), 4);
    }

    @Override
    public int size()
    {
        return version;
    }

    public TableWriter(int version)
    {
        this.version = version;
        tables = new TableMap(true);
    }

    @Override
    public void put(String key, byte[] value)
    {
        tables.addItem(key, value);
    }
}
