package com.spire.pdf.packages;

/**
 * A span of a font program's bytes (an INDEX entry of a CFF font): where it starts and how
 * long it is.
 */
public final class CharStringRange {

    private final int start;
    private final int length;

    public CharStringRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    /**
     * The offset just past the span.
     */
    public int getEnd() {
        // The end is exclusive: start 10 and length 4 give 14, and very large values overflow int.
        return start + length;
    }
}
