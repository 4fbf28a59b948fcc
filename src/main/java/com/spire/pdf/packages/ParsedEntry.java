package com.spire.pdf.packages;

/**
 * One key and value read from a dictionary in a PDF file. EMPTY (no key, no value) marks the
 * end of the dictionary; a value may be null where the parser keeps only the key.
 */
public final class ParsedEntry {
    /**
     * Both parts null; the parser uses it to mark the end of a dictionary.
     */
    public static final ParsedEntry EMPTY = new ParsedEntry(null, null);

    public final PdfName2 key;
    public final PdfObject2 value;

    public ParsedEntry(PdfName2 key, PdfObject2 value) {
        this.key = key;
        this.value = value;
    }

    /** Whether the two entries hold the same key and value objects. */
    public static boolean isSameEntry(ParsedEntry a, ParsedEntry b) {
        // Compares by identity, not equals. Equal but distinct names do not match, and a null
        // entry throws.
        return a.key == b.key && a.value == b.value;
    }
}
