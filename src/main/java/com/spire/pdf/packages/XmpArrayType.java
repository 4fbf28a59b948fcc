package com.spire.pdf.packages;

/**
 * The kind of an XMP array: unordered (rdf:Bag), ordered (rdf:Seq) or alternatives (rdf:Alt);
 * NONE for a property that is not an array.
 */
public enum XmpArrayType {
    NONE,
    BAG,
    SEQ,
    ALT
}
