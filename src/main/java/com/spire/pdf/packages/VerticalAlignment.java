package com.spire.pdf.packages;

/**
 * The vertical alignment of a table cell's content in a Word document (MS-DOC VerticalAlign):
 * 0 top, 1 centre, 2 bottom.
 */
public enum VerticalAlignment {
    Top(0),
    Center(1),
    Bottom(2);

    private final int code;

    VerticalAlignment(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Matches by code, not by ordinal. Any code other than 0, 1 or 2 throws
     * IllegalArgumentException.
     */
    public static VerticalAlignment fromCode(int code) {
        for (VerticalAlignment alignment : values()) {
            if (alignment.code == code) {
                return alignment;
            }
        }
        throw new IllegalArgumentException("vertical alignment " + code);
    }
}
