package com.spire.pdf.packages;

/** Makes TIFF ASCII fields (field type 2). */
public class AsciiEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Every call makes a new entry holding the tag.
        return new StringValue(tag);
    }
}
