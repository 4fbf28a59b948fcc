package com.aspose.email.internal.lang;

/**
 * A run of text taken from a string, from a start offset to its end.
 */
public class TextBuffer {
    private final String source;
    private final int start;

    public TextBuffer(String source, int start) {
        // Null becomes "", and start is clamped to 0 through the length: start 10 on "abc" gives
        // an empty run.
        this.source = source == null ? "" : source;
        this.start = Math.min(Math.max(start, 0), this.source.length());
    }

    public int getLength() {
        return source.length() - start;
    }

    /**
     * index counts from start, not from the beginning of the source.
     */
    public char charAt(int index) {
        return source.charAt(start + index);
    }

    @Override
    public String toString() {
        return source.substring(start);
    }
}
