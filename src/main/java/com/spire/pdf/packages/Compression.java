package com.spire.pdf.packages;

/**
 * The compression of image data: the schemes of the TIFF Compression tag (259) that the image
 * code knows, by their tag values (TIFF 6.0, section 8, and its technical notes), and DEFAULT, the
 * writer's own choice. {@link #code} and {@link #fromCode} give the one-byte codes that settings
 * records store.
 */
public enum Compression {
    DEFAULT(0),
    NONE(1),
    CCITT_GROUP3(3),
    CCITT_GROUP4(4),
    LZW(5),
    JPEG(7),
    DEFLATE(8),
    /**
     * 32773 does not fit in a byte, so settings records store code(), the ordinal, rather than the
     * tag value.
     */
    PACK_BITS(32773);

    /** The tag value of old-style JPEG (TIFF 6.0 section 22), read as JPEG. */
    private static final int OLD_JPEG = 6;
    /** The tag value that early writers gave Deflate, read as DEFLATE. */
    private static final int OLD_DEFLATE = 32946;

    private final int value;

    Compression(int value) {
        this.value = value;
    }

    /** The TIFF tag value. */
    public int getValue() {
        return value;
    }

    /** The scheme of a TIFF tag value; null for a scheme this code does not know. */
    public static Compression fromValue(int value) {
        if (value == OLD_JPEG) {
            return JPEG;
        }
        if (value == OLD_DEFLATE) {
            return DEFLATE;
        }
        for (Compression compression : values()) {
            // DEFAULT is skipped, so a tag value of 0 gives null rather than the writer's choice.
            if (compression != DEFAULT && compression.value == value) {
                return compression;
            }
        }
        return null;
    }

    public int code() {
        // The code is the ordinal: reordering or inserting constants changes the codes that stored
        // records map to.
        return ordinal();
    }

    public static Compression fromCode(int code) {
        Compression[] all = values();
        // Codes come from stored records, so an out-of-range code is rejected instead of indexing
        // past the array.
        if (code < 0 || code >= all.length) {
            throw new IllegalArgumentException("unknown compression code " + code);
        }
        return all[code];
    }
}
