package com.spire.pdf.bookmarks;

/**
 * The style of a bookmark's text, the flags of its outline item's F entry (ISO 32000-1, 12.3.3,
 * Table 153): bit 1 italic, bit 2 bold.
 */
public enum PdfTextStyle {
    Regular(0),
    Italic(1),
    Bold(2),
    Bold_Italic(3);

    private final int value;

    PdfTextStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Gets the style of the flags; bits other than italic and bold are ignored. */
    public static PdfTextStyle fromValue(int value) {
        // Only the two low bits count; for example 7 gives 3, Bold_Italic.
        int flags = value & 3;
        // The styles cover all four values 0 to 3, so a style is always found here.
        for (PdfTextStyle style : values()) {
            if (style.value == flags)
                return style;
        }
        return Regular;
    }
}
