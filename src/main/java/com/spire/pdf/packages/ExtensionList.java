/*
 * Reads and writes CharacterRun entries packed into a byte region of declared length, padded to an
 * even byte count. Before reading, declaredLength must be set, since only its low 16 bits fix
 * where the region ends; on write, padding follows the bytes actually written.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

public class ExtensionList extends StreamContent {

    private ArrayList entries = new ArrayList();
    private int declaredLength;

    public int getDeclaredLength() {
        return declaredLength;
    }

    public ArrayList getEntries() {
        return entries;
    }

    public void setEntries(ArrayList entries) {
        this.entries = entries;
    }

    public void setDeclaredLength(int declaredLength) {
        this.declaredLength = declaredLength;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // Example: a declared length of 0x10005 masks to 5, so entries are read until the position
        // reaches start + 5.
        long endPos = reader.getSource().getPosition() + (getDeclaredLength() & 0xffff);
        while (reader.getSource().getPosition() < endPos) {
            CharacterRun entry = new CharacterRun();
            entry.readFrom(reader);
            msArrayList.add(entries, entry);
        }

        // Pad to even number of bytes
        if ((getDeclaredLength() & 0xffff) % 2 != 0) {
            // A 5-byte region is odd, so one pad byte is skipped to keep the reader aligned.
            reader.readByteRaw();
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        long startPos = writer.getStream().getPosition();

        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            ((CharacterRun) iterator.next()).writeTo(writer);
        }

        // Pad to even number of bytes
        if ((writer.getStream().getPosition() - startPos) % 2 != 0) {
            writer.writeByte((byte) 0);
        }
    }
}
