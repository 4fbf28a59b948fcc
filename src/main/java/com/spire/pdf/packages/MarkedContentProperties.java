package com.spire.pdf.packages;

/**
 * The property list of a marked-content sequence (ISO 32000-1, 14.6.2): a dictionary, given inline
 * or named in the Properties resources. ContentStreamProcessor names it PropertyList, the name the
 * style property list holds.
 */
public class MarkedContentProperties extends PdfDictionary {
    public MarkedContentProperties() {
        // A plain dictionary with no entries of its own.
        super();
    }
}
