/*
 * Reads a font's table directory from a stream, checks each table record against the stream
 * length, sorts the records, and copies every table into a new byte array, deflated when that
 * makes it smaller. The output holds a 44-byte header, then one 20-byte entry per table, then the
 * table data, with each table starting on a 4-byte boundary. A first pass plans the offsets, and
 * the writing pass uses them.
 */
package com.spire.pdf.packages;

public class TtfSubsetWriter 
{

    public static byte[] subset(byte[] data) throws Exception
    {
        return subset(new ByteBuffer2(data, 0, data.length));
    }

    public static byte[] subset(StreamBase stream) throws Exception
    {
        byte[] dataBuffer = null;
        
        // Sizes of the output header and of each output table entry
        final long HEADER_SIZE = 44L;
        final long TABLE_ENTRY_SIZE = 20L;
        // Sizes of the source table directory and of each source table record
        final long TABLEDIR_SIZE = 12L;
        final long TABLERECORD_SIZE = 16L;
        
        TableDirectory directory = new TableDirectory();
        directory.init();
        
        /* Skips the sfnt version, then reads the table count and the table records. */

        stream.seek(0, 2);
        // Seeking with origin 2 goes to the end, so the position is the stream length used to
        // bound the records.
        final long streamLength = stream.getPosition();
        stream.seek(0, 0);

        BigEndianReader reader = new BigEndianReader(stream);
        reader.stream().seek(4, 0);

        directory.numTables = reader.readShort();
        // Origin 1 skips 6 bytes past the count, so the records start at byte 12.
        reader.stream().seek(6, 1);

        // The count is read as a signed short, so it is masked: 0xFFFF means 65535 tables.
        TableRecord[] tables = new TableRecord[directory.numTables & 0xffff];

        for (int i = 0; i < tables.length; i++)
        {
            final TableRecord record = new TableRecord();
            
            // ISO-8859-1 maps each byte to one char, so the tag converts back to the same 4 bytes
            // when written.
            record.tag = new String(reader.readBytes(4), java.nio.charset.StandardCharsets.ISO_8859_1);
            record.checksum = reader.readInt();
            record.offset = reader.readInt();
            record.length = reader.readInt();

            long recordOffset = record.offset & 0xffffffffL;
            long recordLength = record.length & 0xffffffffL;
            // Both values are treated as unsigned, and comparing the length with streamLength -
            // recordOffset avoids overflow; offset 100 and length 50 in a 120-byte stream fail
            // because 50 > 20.
            if (recordOffset > streamLength || recordLength > streamLength - recordOffset)
            {
                throw new IllegalArgumentException("Invalid table record");
            }

            tables[i] = record;
        }
    
        // Output entries and table data follow the comparator's order, not the source order.
        ArrayFactory.sortWith(tables, new TableRecordComparator());
        
        // Table data begins right after the entry list: three tables put it at 44 + 3 * 20 = 104.
        long tableDataOffset = (HEADER_SIZE & 0xffffffffL)
                + ((directory.numTables & 0xffff) * (TABLE_ENTRY_SIZE & 0xffffffffL));

        // Starts from the source directory size, e.g. 12 + 3 * 16 = 60, then adds each original
        // length rounded up to 4.
        long dataTotalLength = (TABLEDIR_SIZE & 0xffffffffL)
                + ((directory.numTables & 0xffff) * (TABLERECORD_SIZE & 0xffffffffL));

        /*update the tableRecord object fields*/
        for (int i = 0; i < tables.length; i++)
        {
            TableRecord record = tables[i];
            record.newOffset = tableDataOffset;

            reader.stream().setPosition(record.offset);

            byte[] data = reader.readBytes((int) (record.length & 0xffffffffL));
            byte[] compressedBytes = DeflaterStream.deflate(data);

            // Compressed bytes are kept only when strictly shorter; a 1000-byte table deflating to
            // 401 bytes stores a 404-byte zero-padded array with paddedLength 401.
            if (compressedBytes.length < data.length)
            {
                byte[] expectData = new byte[(compressedBytes.length + 3) & ~3];
                System.arraycopy(compressedBytes, 0, expectData, 0, compressedBytes.length);
                record.data = expectData;
                record.paddedLength = compressedBytes.length;
            }
            else
            {
                byte[] expectData = new byte[(data.length + 3) & ~3];
                System.arraycopy(data, 0, expectData, 0, data.length);
                record.data = expectData;
                record.paddedLength = data.length;
            }
            // Addition binds tighter than &, so this rounds up to a multiple of 4: 401 becomes
            // 404.
            tableDataOffset += (record.paddedLength & 0xffffffffL) + 3 & ~3;
            dataTotalLength += (record.length & 0xffffffffL) + 3 & ~3;
        }

        /*size of the uncompressed font data*/
        directory.dataSize = dataTotalLength;
        /*the output total length*/
        directory.totalLength = tableDataOffset;

        ByteBuffer2 stream2 = null;
        try
        {
            stream2 = new ByteBuffer2();
            BigEndianWriter writer = new BigEndianWriter(stream2);
            
            // The header fields add up to 44 bytes, matching HEADER_SIZE, so the first entry
            // starts at byte 44.
            writer.writeUInt(directory.sfntVersion);
            writer.writeUInt(directory.searchRange);
            writer.writeUInt(directory.totalLength);
            writer.writeUShort(directory.numTables & 0xffff);
            writer.writeUShort(directory.entrySelector & 0xffff);
            writer.writeUInt(directory.dataSize);
            writer.writeUShort(directory.rangeShift & 0xffff);
            writer.writeUShort(directory.flags & 0xffff);
            writer.writeUInt(directory.headerOffset);
            writer.writeUInt(directory.tableCount);
            writer.writeUInt(directory.dataOffset);
            writer.writeUInt(directory.reserved);
            writer.writeUInt(directory.padding);

            for (int i = 0; i < tables.length; i++)
            {
                TableRecord record = tables[i];
                writer.write(record.tag.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1), 0, 4);
                writer.writeUInt(record.newOffset);
                writer.writeUInt(record.paddedLength);
                writer.writeUInt(record.length);
                writer.writeUInt(record.checksum);

                // Write the table data at its offset, then return to the entry list
                long offset = writer.stream().getPosition();
                writer
                        .stream()
                        .seek((record.newOffset & 0xffffffffL), 0);
                writer.writeBytes(record.data);

                StreamBase subsetStream = writer.stream();
                subsetStream.seek(offset, 0);
            }

            dataBuffer = stream2.toByteArray();
        }
        finally
        {
            if (stream2 != null)
            {
                stream2.close();
            }
        }

        reader.close();

        return dataBuffer;
    }
}
