/*
 * Serves two independent roles. The first is a growable list of unsigned 32-bit offsets, filled by
 * readEntries, the stream constructor or addOffset, and written back in order by toBytes. The
 * second is a pair of font header fields, sfntVersion and numTables, which read fills, isValid
 * checks and writeSearchParams writes along with derived binary-search values. The two roles share
 * no state.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class OffsetTable {
    private ArrayList offsets = new ArrayList();

    public int size() {
        return this.offsets.size();
    }

    public OffsetTable() {
    }

    /**
     * Appends rather than replaces, so calling it on a filled table adds the new entries after the
     * existing ones.
     */
    public void readEntries(StreamBase stream, int entries) {
        ByteStreamReader reader = new ByteStreamReader(stream, CodePage2.getUtf16Encoding());
        for (int i = 0; i < entries; i++) {
            this.offsets.add(Long.valueOf(reader.readUnsignedInt()));
        }
    }

    public long getOffset(long index) {
        return ((Long) this.offsets.get((int) (index & 0xffffffffL))).longValue();
    }

    public void addOffset(long value) {
        msArrayList.add(this.offsets, Long.valueOf(value));
    }

    public OffsetTable(StreamBase stream) {
        stream.seek(0L);
        // Reads from the start whatever the current position is; the entry count is length / 4, so
        // one to three trailing bytes are ignored.
        readEntries(stream, ((int) stream.length()) / 4);
    }

    public void setOffset(long index, long value) {
        this.offsets.set((int) (index & 0xffffffffL), Long.valueOf(value));
    }

    public ByteBuffer2 toBytes() {
        ByteBuffer2 outStr = new ByteBuffer2();
        PdfWriter2 writer = new PdfWriter2(outStr, CodePage2.getUtf16Encoding());
        // Walks indices 0 to size - 1 and writes each offset as a UInt32 into outStr.
        long i = 0;
        while (true) {
            long pos = i;
            if ((pos & 0xffffffffL) < this.offsets.size()) {
                writer.writeUInt32(getOffset(pos));
                i = pos + 1;
            } else {
                return outStr;
            }
        }
    }

    private static final int OTTO_TAG = 0x4F54544F;

    public int sfntVersion;
    public int numTables;

    public static final int TRUE_TYPE_VERSION = 0x00010000;

    public void writeSearchParams(BigEndianWriter writer)
    {
        writer.writeInt(sfntVersion);
        writer.writeUInt16(numTables & 0xFFFF);
        // The loop doubles search until it reaches half of numTables. For example, numTables 12
        // gives search 1, 2, 4, 8 and entry 3; then search << 4 is 128 and range is 12 * 16 - 128
        // = 64.
        int search = 1, entry = 0;
        while ((search & 0xFFFF) < ((numTables & 0xFFFF) >> 1)) {
            search <<= 1;
            entry += 1;
        }
        search <<= 4;
        int range = ((numTables & 0xFFFF) * 16) - (search & 0xFFFF);
        writer.writeUInt16(search & 0xFFFF);
        writer.writeUInt16(entry & 0xFFFF);
        writer.writeUInt16(range & 0xFFFF);
    }

    public static OffsetTable read(BigEndianReader reader)
    {
        OffsetTable table = new OffsetTable();
        table.sfntVersion = reader.readInt();
        table.numTables = reader.readUInt16();
        // The three stored search fields are read and discarded, because writeSearchParams
        // recomputes them from numTables.
        reader.readUInt16();
        reader.readUInt16();
        reader.readUInt16();
        return table;
    }

    public boolean isValid()
    {
        // Only the two recognized version values pass, and numTables, taken as unsigned 16 bits,
        // must be non-zero.
        if (sfntVersion != TRUE_TYPE_VERSION && sfntVersion != OTTO_TAG) {
            return false;
        }
        if ((numTables & 0xFFFF) <= 0) {
            return false;
        }
        return true;
    }
}
