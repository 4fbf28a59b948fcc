package com.spire.pdf.packages;

/** Makes TIFF DOUBLE fields (field type 12). */
public class DoubleEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Every call returns a new field, so fields never share state.
        return new DoubleArrayValue(tag);
    }
}
