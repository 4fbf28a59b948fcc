package com.spire.pdf.packages;

/** Makes TIFF LONG fields (field type 4). */
public class LongEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        return new LongArrayValue(tag);
    }
}
