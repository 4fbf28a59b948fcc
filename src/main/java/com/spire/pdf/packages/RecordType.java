package com.spire.pdf.packages;

/**
 * The kind of a stored value: a list of entries, of values or of records, or binary data.
 */
public enum RecordType {
    ENTRY_LIST,
    VALUE_LIST,
    RECORD_LIST,
    BINARY
}
