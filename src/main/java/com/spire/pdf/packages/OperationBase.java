package com.spire.pdf.packages;

/**
 * An operation of a property list, read from and written to the list's binary form.
 */
public abstract class OperationBase {
    /**
     * Protected: only subclasses, each with its own encoded form, are built.
     */
    protected OperationBase() {
    }

    /** Reads the operation's encoded form. */
    public abstract void readContent(ByteStreamReader reader);

    /** Writes the operation's encoded form. */
    public abstract void writeContent(PdfWriter2 writer);
}
