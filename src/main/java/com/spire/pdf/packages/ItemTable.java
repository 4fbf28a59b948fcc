package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class ItemTable extends RecordContent {

    /**
     * The four entries stored after the header.
     */
    private ArrayList items;

    /**
     * The record header.
     */
    private RecordHeader header = new RecordHeader();

    public ItemTable() {
        items = new ArrayList();
    }

    public static AttributeMatcher createDescriptor() {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 0x0);
        descriptor.setPrimaryShort((short) 0x4);
        descriptor.setIntValue(0xF11E);
        descriptor.setLongValue(0x10);

        return descriptor;
    }

    public void setHeader(final RecordHeader value) {
        this.header = value;
    }

    /**
     * Writes the header followed by the four entries.
     *
     * @param writer
     *            The writer to write the record to.
     */
    @Override
    public void writeContent(final PdfWriter2 writer) {
        RecordHeader officeArtRecordHeader = createDescriptor().build();

        setHeader(officeArtRecordHeader);

        // Write an office art record header.

        getHeader().write(writer);

        for (int i = 0; i < 4; i++) {
            ItemEntry2 itemEntry = (ItemEntry2) getItems().get(i);
            itemEntry.writeTo(writer);
        }
    }

    public ArrayList getItems() {
        return items;
    }

    /**
     * Reads the header followed by four entries.
     *
     * @param reader
     *            The reader containing the record.
     */
    @Override
    public void readContent(final ByteStreamReader reader) {

        try {
            if (!AttributeMatcher.readAndMatch(createDescriptor(), reader)) {
                throw new Exception(NameMessages.message(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        getHeader().read(reader);

        for (int i = 0; i < 4; i++) {
            ItemEntry2 itemEntry = new ItemEntry2();
            itemEntry.readFrom(reader);
            msArrayList.add(getItems(), itemEntry);
        }
    }

    public RecordHeader getHeader() {
        return header;
    }

    public void setItems(final ArrayList value) {
        this.items = value;
    }
}
