package com.spire.pdf.packages;

/**
 * The CSS keywords once and always (as a page-break or running-element mode takes them).
 */
public enum ConverterMode {
    ONCE(0L),
    ALWAYS(1L);

    private final long code;

    ConverterMode(long code) {
        this.code = code;
    }

    public long getCode() {
        return code;
    }

    /** The mode of a code; ONCE, the default, for a code no mode has. */
    public static ConverterMode fromCode(long code) {
        for (ConverterMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        // An unknown code falls back to ONCE instead of failing, so codes other than 0 and 1 still
        // read.
        return ONCE;
    }
}
