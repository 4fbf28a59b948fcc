package com.spire.pdf.packages;

/**
 * Where a line may break inside a word: CSS word-break.
 */
public enum WordBreak {
    DEFAULT, NORMAL, BREAK_WORD;

    /** The value a style holds, boxed as the value itself or as its number. */
    public static WordBreak create(Object value) {
        if (value instanceof Number) {
            // A number is taken as an ordinal: 2 gives BREAK_WORD, and anything outside 0..2
            // throws.
            return values()[((Number) value).intValue()];
        }
        // A null value gives null.
        return (WordBreak) value;
    }
}
