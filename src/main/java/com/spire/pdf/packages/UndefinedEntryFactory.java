package com.spire.pdf.packages;

/** Makes TIFF UNDEFINED fields (field type 7). */
public class UndefinedEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Each call makes a new entry.
        return new RawBytesValue(tag);
    }
}
