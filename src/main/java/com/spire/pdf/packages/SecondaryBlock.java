/*
 * Reads and writes a list of colour entries as one record: writing derives the header from the
 * list, and reading takes the entry count from the header.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

/**
 * The drawing group's most recently used colours (OfficeArt record type 0xF11A, version 0): a
 * header whose instance is the number of colours, then the colour entries.
 */
public class SecondaryBlock extends StreamContent {

    private ArrayList items = new ArrayList();

    private RecordHeader header = new RecordHeader();

    public static AttributeMatcher createMatcher() {
        AttributeMatcher matcher = new AttributeMatcher();
        matcher.setSecondaryShort((short) 0x0);
        matcher.setIntValue(0xF11A);
        return matcher;
    }

    @Override
    public void writeContent(final PdfWriter2 writer) {
        // A fresh header is built on each write, so values left from a read do not carry over.
        RecordHeader recordHeader = createMatcher().build();
        recordHeader.setKind((short) getItems().size());
        // This value is four times the entry count: 3 entries give 12.
        recordHeader.setTimestamp(4L * getItems().size());
        setHeader(recordHeader);
        getHeader().write(writer);
        for (int i = 0; i < getItems().size(); i++) {
            ((ItemEntry2) getItems().get(i)).writeTo(writer);
        }
    }

    @Override
    public void readContent(final ByteStreamReader reader) {
        // A record of another type or version is rejected before its header is read.
        if (!AttributeMatcher.readAndMatch(createMatcher(), reader)) {
            throw new IllegalStateException(NameMessages.message(""));
        }
        getHeader().read(reader);
        // The count comes from the field that writeContent fills with the list size.
        int count = getHeader().getKind();
        for (int i = 0; i < count; i++) {
            ItemEntry2 entry = new ItemEntry2();
            entry.readFrom(reader);
            // Entries are appended, so items already in the list stay ahead of the new ones.
            msArrayList.add(getItems(), entry);
        }
    }

    public ArrayList getItems() {
        return items;
    }

    public RecordHeader getHeader() {
        return header;
    }

    public void setHeader(final RecordHeader value) {
        this.header = value;
    }
}
