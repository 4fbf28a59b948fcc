package com.spire.pdf.packages;

/** Makes TIFF SSHORT fields (field type 8). */
public class SignedShortEntryFactory implements EntryFactory {
    @Override
    public TiffEntry create(int tag) {
        // Each call makes a new, empty SSHORT entry for the given tag.
        return new SignedShortArrayValue(tag);
    }
}
