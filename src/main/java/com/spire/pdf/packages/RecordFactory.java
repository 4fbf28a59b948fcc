package com.spire.pdf.packages;

/**
 * The headers of a style as ContentQueries.findHeaders gives them: how many value tokens the
 * HEADERS property holds.
 */
public class RecordFactory {
    private final int count;

    private RecordFactory(int count) {
        this.count = count;
    }

    public static RecordFactory create(int count) {
        return new RecordFactory(count);
    }

    public int getCount() {
        return count;
    }

    @Override
    public String toString() {
        // The text is the count alone, e.g. "3".
        return String.valueOf(count);
    }
}
