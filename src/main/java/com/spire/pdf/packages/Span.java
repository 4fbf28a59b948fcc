package com.spire.pdf.packages;

/**
 * A run of glyph widths in a font's W array: the codes from getStart to getEnd, the width of each
 * one, and how the run is written into the array.
 */
public abstract class Span {

    /** The first code of the run. */
    public abstract int getStart();

    /** The last code of the run. */
    public abstract int getEnd();

    /** The width of the given code, which lies between getStart and getEnd. */
    public abstract int valueAt(int index);

    /** Appends the run to the W array. */
    public abstract void writeTo(PdfArray destination);

    /**
     * Narrows Object.clone to Span; how much it shares with this run is left to each subclass.
     */
    @Override
    public abstract Span clone();

    /** A copy that shares nothing with this run. */
    public abstract Span deepClone();
}
