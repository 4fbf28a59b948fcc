package com.spire.pdf.packages;

/**
 * Which token definitions a tokenizer built by {@link TokenIterator#createForType} gets, as
 * flags: ALL the common ones, ORDERED and UNORDERED one more each; COMMA_SEPARATED, for the
 * argument lists of functions, is ALL with ORDERED.
 */
public enum NumberListMode {
    NONE(0),
    ALL(1),
    ORDERED(2),
    COMMA_SEPARATED(3),
    UNORDERED(4),
    ALL_UNORDERED(5),
    ORDERED_UNORDERED(6),
    ALL_ORDERED_UNORDERED(7);

    private final int flags;

    NumberListMode(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }

    /** The mode of the given flags (of ALL, ORDERED and UNORDERED). */
    public static NumberListMode fromFlags(int flags) {
        // Matches on the low three bits only, so every input has a mode: 9 (binary 1001) gives
        // ALL, and 7 gives ALL_ORDERED_UNORDERED.
        for (NumberListMode mode : values()) {
            if (mode.flags == (flags & 7)) {
                return mode;
            }
        }
        return NONE;
    }
}
