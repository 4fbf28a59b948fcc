package com.spire.pdf.packages;

/**
 * How a page's content is laid out when it is exported to a word-processing document: kept at
 * fixed positions, or let flow as text, and the variants between. The code is the value stored in
 * the renderer's and the render state's settings.
 */
public enum ExportFormat {
    DEFAULT(0),
    FIXED(1),
    FLOW(2),
    HORIZONTAL(3),
    LEVEL_TWO(4);

    private final int code;

    ExportFormat(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * An unknown code, such as 5 or -1, throws IllegalArgumentException.
     */
    public static ExportFormat fromCode(int code) {
        for (ExportFormat format : values()) {
            if (format.code == code) {
                return format;
            }
        }
        throw new IllegalArgumentException("ExportFormat code " + code);
    }

    /**
     * Same as fromCode, including the exception for unknown codes.
     */
    public static ExportFormat fromValue(int value) {
        return fromCode(value);
    }
}
