package com.spire.pdf.packages;

/**
 * The kind of an XMP array: unordered (rdf:Bag), ordered (rdf:Seq) or alternatives (rdf:Alt);
 * NONE for a property that is not an array.
 */
public enum XmpArrayType {
    NONE,
    BAG,
    SEQ,
    ALT;

    /** The local name of the RDF container element of the array (Bag, Seq, Alt); null for NONE. */
    public String getTagName() {
        // NONE gives null, so a caller writing a container element must handle a property that is
        // not an array.
        switch (this) {
            case BAG:
                return "Bag";
            case SEQ:
                return "Seq";
            case ALT:
                return "Alt";
            default:
                return null;
        }
    }
}
