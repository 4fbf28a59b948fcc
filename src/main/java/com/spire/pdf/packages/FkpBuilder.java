package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A formatted disk page of paragraph properties of a Word binary document (PapxFkp, MS-DOC
 * 2.9.175): one 512-byte page holding count + 1 text boundaries (rgfc, four bytes each), then
 * count BxPap entries (the word offset of each run's properties in the page, one byte, and
 * twelve bytes of PHE), the properties themselves further on, and the count in the last byte.
 * The boundaries are Long values, the entries VersionRecords whose version is the word offset.
 */
public class FkpBuilder {
    private static final int PAGE_SIZE = 512;
    private static final int PHE_SIZE = 12;

    /**
     * The caller keeps boundaries one longer than records. write checks neither list against
     * count.
     */
    private final ArrayList boundaries = new ArrayList();
    private final ArrayList records = new ArrayList();
    private short count;

    public ArrayList getBoundaries() {
        return boundaries;
    }

    public ArrayList getRecords() {
        return records;
    }

    public short getCount() {
        return count;
    }

    public void setCount(short value) {
        count = value;
    }

    /** Writes the boundaries and entries from the writer's position, then the count in the page's last byte. */
    public void write(PdfWriter2 writer) {
        long start = writer.getStream().getPosition();
        // Example: count 3 puts four boundaries at bytes 0 to 15 and three 13-byte entries at 16
        // to 54. Bytes from there to 510 are not written.
        for (Iterator it = boundaries.iterator(); it.hasNext();) {
            AttributeNameTable.writeUnsignedInt(writer, ((Long) it.next()).longValue());
        }
        for (Iterator it = records.iterator(); it.hasNext();) {
            AttributeNameTable.writeByte(writer, (short) (((VersionRecord) it.next()).getVersion() & 0xFF));
            // The twelve PHE bytes are written as zeros.
            writer.write(new byte[PHE_SIZE]);
        }
        writer.getStream().setPosition(start + PAGE_SIZE - 1);
        // Writes count as set, not the list sizes, and leaves the position at the page's end.
        AttributeNameTable.writeByte(writer, count);
    }

    /** Reads a page that starts at the reader's position, which it leaves after the entries. */
    public void read(ByteStreamReader reader) {
        long start = reader.getSource().getPosition();
        // The count comes first, from the last byte, since it fixes how many boundaries and
        // entries follow.
        reader.getSource().setPosition(start + PAGE_SIZE - 1);
        count = AttributeNameTable.readByteAsShort(reader);
        reader.getSource().setPosition(start);
        boundaries.clear();
        records.clear();
        // Reads count + 1 boundaries, so a count of 0 still reads one.
        for (int i = 0; i <= count; i++) {
            msArrayList.add(boundaries, Long.valueOf(AttributeNameTable.readUnsignedInt(reader)));
        }
        for (int i = 0; i < count; i++) {
            VersionRecord record = new VersionRecord();
            record.setVersion(AttributeNameTable.readByteAsShort(reader));
            reader.getSource().setPosition(reader.getSource().getPosition() + PHE_SIZE);
            msArrayList.add(records, record);
        }
    }
}
