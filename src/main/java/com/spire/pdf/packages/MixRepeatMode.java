package com.spire.pdf.packages;

/**
 * Whether a background sound mixes with the element's own sound or repeats (the CSS keywords
 * "mix" and "repeat").
 */
public enum MixRepeatMode {
    MIX(0),
    REPEAT(1);

    private final long value;

    MixRepeatMode(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /** The constant with the value; null where none has it. */
    public static MixRepeatMode fromValue(long value) {
        for (MixRepeatMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        // Returns null rather than throwing for an unknown value, so callers must check the
        // result.
        return null;
    }
}
