package com.spire.pdf.fields;

/**
 * How a widget is highlighted when clicked (ISO 32000-1, 12.5.6.19, the H entry): not at all (N),
 * inverting its contents (I), inverting its border (O) or showing its down appearance (P).
 */
public enum PdfHighlightMode {
    /**
     * Codes follow declaration order, 0 to 3; getCode and getValue return the same number.
     */
    No_Highlighting(0),
    Invert(1),
    Outline(2),
    Push(3);

    private final int code;

    PdfHighlightMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getValue() {
        return code;
    }

    /** The mode with the given code; No_Highlighting for an unknown code. */
    public static PdfHighlightMode fromCode(long code) {
        for (PdfHighlightMode mode : values()) {
            if (mode.code == code) {
                return mode;
            }
        }
        return No_Highlighting;
    }
}
