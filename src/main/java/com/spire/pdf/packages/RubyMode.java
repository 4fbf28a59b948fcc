package com.spire.pdf.packages;

/**
 * Whether ruby annotations are left out of or included in the text taken from an element.
 */
public enum RubyMode {
    /**
     * fromLong maps these numbers back, so they must stay distinct; it returns the first match.
     */
    EXCLUDE_RUBY(0L),
    INCLUDE_RUBY(1L);

    private final long value;

    RubyMode(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public static RubyMode fromLong(long value) {
        for (RubyMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        // Any other number, such as 2, throws.
        throw new IllegalArgumentException("No ruby mode for value " + value);
    }
}
