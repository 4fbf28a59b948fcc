package com.spire.pdf.packages;

/**
 * The kind of value a Type 1 font dictionary entry holds.
 */
public enum EntryType {
    /** A name, string or other token kept as text. */
    STRING,
    /** A real number (a Double value). */
    NUMBER,
    /** An integer (an Integer value). */
    INTEGER,
    /** An array of numbers kept as its text, such as "[0.001 0 0 0.001 0 0]". */
    NUMBER_LIST,
    /** Binary data (a byte[] value). */
    BYTES,
    /** A nested dictionary. */
    DICTIONARY,
    /** The Subrs or CharStrings array. */
    SUBROUTINES,
    /** A text entry. */
    TEXT,
    /** A section marker the scanner met (where a section starts or ends). */
    MARKER
}
