package com.spire.pdf.packages;

/** Makes TIFF RATIONAL fields (field type 5). */
public class RationalEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Every tag gets an ObjectsValue. The tag is not checked.
        return new ObjectsValue(tag);
    }
}
