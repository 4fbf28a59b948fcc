package com.spire.pdf.packages;

/**
 * One of the ten digits of a PANOSE font classification (family type, serif style, weight,
 * proportion, contrast, stroke variation, arm style, letterform, midline, x-height), as an
 * embedded OpenType font header keeps them: one byte each, 0 meaning "any".
 */
public final class PanoseValue {
    /** 0: any. */
    public static final PanoseValue DEFAULT = new PanoseValue(0);

    private final int code;

    private PanoseValue(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    public int value() {
        return code;
    }

    public static PanoseValue fromCode(int code) {
        // Only the low byte is kept, and -1 becomes 255. Code 256 gives a new instance with code
        // 0, which is not DEFAULT but still equals it.
        return code == 0 ? DEFAULT : new PanoseValue(code & 0xFF);
    }

    @Override
    public boolean equals(Object other) {
        // Compares codes, not identity, since equal values need not be the same instance.
        return other instanceof PanoseValue && ((PanoseValue) other).code == code;
    }

    @Override
    public int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return Integer.toString(code);
    }
}
