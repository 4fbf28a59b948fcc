package com.spire.pdf.packages;

/**
 * Where a style-sheet parse error lies: the span of the token the parser stopped at (its offset in
 * the source, its length and the end just past it) and the code of that token's kind.
 */
public class ErrorLocation {
    private final int start;
    private final int length;
    private final int code;

    public ErrorLocation(int start, int length, int code) {
        this.start = start;
        this.length = length;
        this.code = code;
    }

    public int getStart() {
        return start;
    }

    public int getLength() {
        return length;
    }

    public int getEnd() {
        // The end is exclusive: a start of 10 and a length of 4 give 14, just past the token.
        return start + length;
    }

    public int getCode() {
        return code;
    }
}
