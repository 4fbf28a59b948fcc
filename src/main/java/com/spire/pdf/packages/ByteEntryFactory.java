package com.spire.pdf.packages;

/** Makes TIFF BYTE fields (field type 1). */
public class ByteEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // The 1 is the TIFF field type BYTE; the tag is passed on unchanged.
        return new ByteArrayEntry(tag, 1);
    }
}
