package com.spire.pdf.packages;

/**
 * Holds one record whose class depends on the record type read from the stream: a subclass
 * makes the record for a type ({@link #applyType}) and keeps it as the value.
 */
public abstract class TypedReaderBase {

    /**
     * The value is null until a record is set, and each setDelegate replaces it.
     */
    private Object value;

    /** Makes the record for the given record type and keeps it (setDelegate). */
    public abstract void applyType(int type);

    /** The record held. */
    public Object getValue() {
        return value;
    }

    public void setDelegate(Object record) {
        value = record;
    }
}
