package com.spire.pdf.packages;

/**
 * Gives the line and column in the XML source at which a reader, node or navigator stands.
 */
public interface LineInfo2 {
    /** Whether the object can give a line number and position. */
    boolean hasLineInfo();

    /** The 1-based line number, or 0 when none is known. */
    int getLineNumber();

    /** The 1-based position in the line, or 0 when none is known. */
    int getLinePosition();
}
