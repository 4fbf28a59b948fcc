package com.spire.pdf.packages;

/**
 * The compression method of a ZIP archive entry, by its code in the entry headers: 0 stored,
 * 8 deflated.
 */
public enum CompressionMethod {
    /**
     * These are the codes written in the entry headers and must not be renumbered.
     */
    STORED(0),
    DEFLATED(8);

    private final int code;

    CompressionMethod(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static CompressionMethod fromCode(int code) {
        for (CompressionMethod method : values()) {
            if (method.code == code) {
                return method;
            }
        }
        // Any other code throws, so a returned method is never null.
        throw new IllegalArgumentException("Unsupported compression method " + code);
    }
}
