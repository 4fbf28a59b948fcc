package com.spire.pdf.packages;

/**
 * The state of an XML writer, as its messages name it: the values are those the writers keep in their
 * state field.
 */
public final class WriteState {
    /**
     * WriterAdapter.getWriteDepth returns these numbers as literals, so renumbering them means
     * changing it too.
     */
    public static final int START = 0;
    public static final int PROLOG = 1;
    public static final int ELEMENT = 2;
    public static final int ATTRIBUTE = 3;
    public static final int CONTENT = 4;
    public static final int CLOSED = 5;
    public static final int ERROR = 6;

    private WriteState() {
    }
}
