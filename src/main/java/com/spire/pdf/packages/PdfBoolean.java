/*
 * Holds one mutable boolean and writes it through the writer as the keyword true or false. Beside
 * the value it keeps the visibility, level and owning DocumentState that PdfObject2 asks for.
 * equals and hashCode look only at the value, so objects with different levels or owners still
 * compare equal.
 */
package com.spire.pdf.packages;

/**
 * The PDF boolean object (ISO 32000-1, 7.3.2), written as the keyword {@code true} or
 * {@code false}.
 */
public class PdfBoolean implements PdfObject2 {
    private boolean value;
    private boolean visible;
    private int level;
    /**
     * Starts as UNSET rather than null, so getOwner returns null only after setOwner(null).
     */
    private DocumentState owner = DocumentState.UNSET;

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
        // Uses the same spelling that toString returns. A null writer fails early with a
        // NullPointerException naming "writer".
        writer.setTitle(value ? "true" : "false");
    }

    @Override
    public void setVisible(boolean value) {
        this.visible = value;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int value) {
        this.level = value;
    }

    @Override
    public DocumentState getOwner() {
        return owner;
    }

    @Override
    public void setOwner(DocumentState value) {
        this.owner = value;
    }

    /** A new boolean object with the same value. */
    public PdfBoolean deepClone() {
        // Copies only the value, so visibility, level and owner go back to their defaults in the
        // copy.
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
