package com.spire.pdf.packages;

/**
 * The font-settings keyword of a style (TokenType2.FONT_SETTINGS, the value PdfArray4 holds):
 * default leaves the font's own settings, normal and none name them.
 */
public enum FontSettingsMode {
    DEFAULT, NORMAL, NONE;

    /** The value with the given ordinal, as stored in computed styles. */
    public static FontSettingsMode of(int value) {
        // Values outside 0 to 2 throw ArrayIndexOutOfBoundsException; there is no fallback.
        return values()[value];
    }

    /** The ordinal, as stored in computed styles. */
    public int getValue() {
        // Stored styles hold this ordinal, so the constants must keep their order.
        return ordinal();
    }
}
