/*
 * Holds a record identifier as an unsigned 32-bit value, so identical bit patterns compare and
 * hash alike.
 */
package com.spire.pdf.packages;

/**
 * The identifier a record header holds in its first four bytes.
 */
public class RecordId {

    private final long value;

    public RecordId(long value) {
        // Masking keeps the low 32 bits, so ids built from -1 and from 0xFFFFFFFFL both hold
        // 4294967295.
        this.value = value & 0xFFFFFFFFL;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RecordId && ((RecordId) obj).value == this.value;
    }

    @Override
    public int hashCode() {
        return (int) this.value;
    }

    @Override
    public String toString() {
        return Long.toString(this.value);
    }
}
