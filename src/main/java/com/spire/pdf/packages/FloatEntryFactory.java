package com.spire.pdf.packages;

/** Makes TIFF FLOAT fields (field type 11). */
public class FloatEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Every tag gets a float array entry; the tag is not checked.
        return new PdfFloatArray(tag);
    }
}
