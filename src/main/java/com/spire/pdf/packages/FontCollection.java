package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * The TrueType fonts embedded in a Word binary file (SttbTtmbd, at fcSttbTtmbd of the FIB): an
 * extended STTB (fExtend 0xFFFF, cData, cbExtra) whose strings are empty and whose extra data are
 * the 12-byte records ({@link StreamRecord}) that give each font's index in the font table and
 * where its data stands in the WordDocument stream. Writing it first writes the data of each font
 * that has it to that stream.
 */
public class FontCollection extends StreamContent {
    private static final int EXTENDED = 0xFFFF;
    private static final int RECORD_SIZE = 12;

    private ArrayList entries = new ArrayList();
    private PdfWriter2 stream;

    /** The fonts' records. */
    public ArrayList getEntries() {
        return entries;
    }

    /** The stream the fonts' data is written to, the WordDocument stream. */
    public void setStream(PdfWriter2 value) {
        stream = value;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        entries.clear();
        // The first short is cData, unless it is 0xFFFF, which marks the extended form; the real
        // count then follows.
        int count = reader.readUnsignedShort();
        boolean extended = count == EXTENDED;
        if (extended) {
            count = reader.readUnsignedShort();
        }
        int extraSize = reader.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            // An extended string has a 16-bit length in UTF-16 units, so it takes length * 2
            // bytes. Otherwise a one-byte length counts bytes. Either way the string is read and
            // dropped.
            int length = extended ? reader.readUnsignedShort() : reader.readBytes(1)[0] & 0xFF;
            reader.readBytes(extended ? length * 2 : length);
            StreamRecord record = new StreamRecord();
            record.readWith(reader);
            // Extra data longer than a record is skipped, so the next string starts in the right
            // place.
            if (extraSize > RECORD_SIZE) {
                reader.readBytes(extraSize - RECORD_SIZE);
            }
            msArrayList.add(entries, record);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        for (Iterator it = entries.iterator(); it.hasNext(); ) {
            StreamRecord record = (StreamRecord) it.next();
            // With no stream set, only the table is written and no font data goes out.
            if (stream != null) {
                // A font whose data fails to write is only reported. Its record is still written
                // below.
                try {
                    record.writeLinkedObject(stream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The table is always written in the extended form with 12-byte extra data, whatever form
        // was read.
        writer.writeShort(EXTENDED);
        writer.writeShort(entries.size());
        writer.writeShort(RECORD_SIZE);
        for (Iterator it = entries.iterator(); it.hasNext(); ) {
            // Each string is empty: a 16-bit length of 0 followed by no characters.
            writer.writeShort(0);
            ((StreamRecord) it.next()).writeWith(writer);
        }
    }
}
