package com.spire.pdf.packages;

/**
 * The PDF boolean object (ISO 32000-1, 7.3.2), written as the keyword {@code true} or
 * {@code false}.
 */
public class PdfBoolean implements PdfObject2 {
    private boolean value;

    public PdfBoolean() {
    }

    public PdfBoolean(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean booleanValue() {
        return value;
    }

    public boolean isTrue() {
        return value;
    }

    public void setBoolean(boolean value) {
        this.value = value;
    }

    public void writeTo(PdfWriter writer) {
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        writer.setTitle(value ? "true" : "false");
    }

    /** A new boolean object with the same value. */
    public PdfBoolean deepClone() {
        return new PdfBoolean(value);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PdfBoolean && ((PdfBoolean) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(value);
    }

    @Override
    public String toString() {
        return value ? "true" : "false";
    }
}
