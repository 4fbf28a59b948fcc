package com.spire.pdf.packages;

/**
 * Makes the empty TIFF field of one field type for a tag; CodecRegistry keeps one per field
 * type number.
 */
public interface EntryFactory {
    /**
     * Called with the tag number. The field it returns holds no value yet.
     */
    TiffEntry create(int tag);
}
