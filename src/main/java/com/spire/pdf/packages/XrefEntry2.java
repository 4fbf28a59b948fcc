/*
 * Identifies an indirect object by its number and generation. Equality and hashing use these two
 * values only and ignore the visible, level and owner state that the PdfObject2 methods read and
 * set.
 */
package com.spire.pdf.packages;

/**
 * The number and generation of an indirect object: the key of its cross-reference entry
 * (written as "number generation R"); as a PDF object it is the reference itself, which
 * {@link PdfObjectUtil#resolveObject} resolves.
 */
public class XrefEntry2 implements PdfObject2 {
    public long objectNumber;
    public int generation;
    private boolean visible;
    private int level;
    private DocumentState owner = DocumentState.UNSET;

    public XrefEntry2(long objectNumber, int generation) {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }

    public long getObjectNumber() {
        return objectNumber;
    }

    public int getGeneration() {
        return generation;
    }

    /**
     * Both null counts as a match, because the first check compares the references themselves.
     */
    public static boolean matches(XrefEntry2 first, XrefEntry2 second) {
        if (first == second) {
            return true;
        }
        if (first == null || second == null) {
            return false;
        }
        return first.objectNumber == second.objectNumber && first.generation == second.generation;
    }

    public static boolean matchesReference(XrefEntry2 first, XrefEntry2 second) {
        return matches(first, second);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof XrefEntry2 && matches(this, (XrefEntry2) obj);
    }

    @Override
    public int hashCode() {
        // The long number's halves are folded as Long.hashCode does, then combined with the
        // generation: 12 0 hashes to 372.
        return (int) (objectNumber ^ (objectNumber >>> 32)) * 31 + generation;
    }

    /** Writes the reference as "number generation R". */
    @Override
    public void writeTo(PdfWriter writer) {
        // The text, e.g. "12 0 R", goes to writer.setTitle; a null writer throws before anything
        // is written.
        if (writer == null) {
            throw new NullPointerException("writer");
        }
        writer.setTitle(toString());
    }

    @Override
    public String toString() {
        return objectNumber + " " + generation + " R";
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
    public void setOwner(DocumentState value) {
        this.owner = value;
    }

    @Override
    public DocumentState getOwner() {
        return owner;
    }
}
