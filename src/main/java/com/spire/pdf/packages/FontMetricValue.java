package com.spire.pdf.packages;

/**
 * One 32-bit field of a font's signature (the Unicode and code-page range bits), written as eight
 * hexadecimal digits.
 */
public class FontMetricValue {
    private final int value;

    public FontMetricValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Always eight upper-case digits, zero-padded: 1 gives "00000001", and -1 gives
        // "FFFFFFFF".
        return String.format("%08X", value);
    }
}
