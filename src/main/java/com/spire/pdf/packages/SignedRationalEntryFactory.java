package com.spire.pdf.packages;

/** Makes TIFF SRATIONAL fields (field type 10). */
public class SignedRationalEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Each call makes a new entry for the given tag.
        return new ElementsValue(tag);
    }
}
