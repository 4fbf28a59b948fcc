/*
 * Reads the WOFF header and its directory of five 32-bit fields per table into parallel arrays,
 * then loads each table and inflates it if needed. It builds the whole sfnt in a memory buffer and
 * copies it to the output in one write. The sfnt directory keeps the WOFF table order, tags and
 * checksums, but table offsets are recomputed from the original lengths. The two private helpers
 * write big-endian integers byte by byte.
 */
package com.spire.pdf.packages;

import java.util.zip.Inflater;

/**
 * Decodes a WOFF font (a WoffHeader, a directory of tables and the tables, each zlib-compressed
 * where that made it smaller) into the TrueType/OpenType font it wraps: the sfnt header, the table
 * directory and the inflated tables, each padded to four bytes.
 */
public class FontDecoder {

    /**
     * The directory must be read in full before any table, because each table read seeks to an
     * absolute offset and moves the reader past the directory.
     */
    public void decode(StreamBase input, StreamBase output) throws Exception {
        BigEndianReader reader = new BigEndianReader(input);
        WoffHeader header = new WoffHeader();
        header.readFrom(reader);

        int numTables = header.numTables;
        long[] tags = new long[numTables];
        long[] offsets = new long[numTables];
        int[] compLengths = new int[numTables];
        int[] origLengths = new int[numTables];
        long[] checksums = new long[numTables];
        for (int i = 0; i < numTables; i++) {
            tags[i] = reader.readUInt32();
            offsets[i] = reader.readUInt32();
            compLengths[i] = (int) reader.readUInt32();
            origLengths[i] = (int) reader.readUInt32();
            checksums[i] = reader.readUInt32();
        }

        byte[][] tables = new byte[numTables][];
        for (int i = 0; i < numTables; i++) {
            reader.seekTo(offsets[i]);
            byte[] data = reader.readBytes(compLengths[i]);
            // A table is inflated only when its stored length is below its original length; equal
            // lengths mean the bytes were stored as they are and are copied unchanged.
            if (compLengths[i] < origLengths[i]) {
                Inflater inflater = new Inflater();
                try {
                    inflater.setInput(data);
                    byte[] table = new byte[origLengths[i]];
                    int done = 0;
                    while (done < table.length && !inflater.finished()) {
                        int n = inflater.inflate(table, done, table.length - done);
                        // Inflation stops when the inflater makes no progress and wants more input
                        // or a dictionary; any bytes of the table not reached stay zero, since the
                        // array already has the original length.
                        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                            break;
                        }
                        done += n;
                    }
                    data = table;
                } finally {
                    inflater.end();
                }
            }
            tables[i] = data;
        }

        // entrySelector is the largest power of two not above numTables, as an exponent; for 10
        // tables, 2, 4 and 8 pass the test and 16 fails, so entrySelector is 3 and searchRange is
        // 8 * 16 = 128.
        int entrySelector = 0;
        while ((2 << entrySelector) <= numTables) {
            entrySelector++;
        }
        int searchRange = (1 << entrySelector) * 16;

        ByteBuffer2 sfnt = new ByteBuffer2();
        writeUInt32(sfnt, header.flavor);
        writeUInt16(sfnt, numTables);
        writeUInt16(sfnt, searchRange);
        writeUInt16(sfnt, entrySelector);
        // rangeShift: for 10 tables, 160 - 128 = 32.
        writeUInt16(sfnt, numTables * 16 - searchRange);
        // The first table starts after the 12-byte header and 16 bytes per directory entry; 10
        // tables give 172.
        long offset = 12 + 16L * numTables;
        for (int i = 0; i < numTables; i++) {
            writeUInt32(sfnt, tags[i]);
            writeUInt32(sfnt, checksums[i]);
            writeUInt32(sfnt, offset);
            writeUInt32(sfnt, origLengths[i]);
            // Each offset advances by the length rounded up to four bytes, so a 13-byte table
            // takes 16, matching the padding written below.
            offset += (origLengths[i] + 3) & ~3;
        }
        for (int i = 0; i < numTables; i++) {
            sfnt.write(tables[i], 0, tables[i].length);
            // Zero bytes are added until the written length is a multiple of four, so each table
            // begins at the offset the directory gives.
            for (int pad = tables[i].length; (pad & 3) != 0; pad++) {
                sfnt.writeByte((byte) 0);
            }
        }
        byte[] bytes = sfnt.toByteArray();
        output.write(bytes, 0, bytes.length);
    }

    /**
     * The value is split into its high and low 16 bits; casting to byte keeps only the low eight
     * bits of each part, so bits above 32 are dropped.
     */
    private static void writeUInt32(StreamBase stream, long value) {
        writeUInt16(stream, (int) (value >>> 16));
        writeUInt16(stream, (int) value);
    }

    private static void writeUInt16(StreamBase stream, int value) {
        stream.writeByte((byte) (value >>> 8));
        stream.writeByte((byte) value);
    }
}
