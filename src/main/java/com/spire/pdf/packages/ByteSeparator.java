package com.spire.pdf.packages;

/**
 * The text written between two bytes when bytes are written out (ByteCodec3.formatBytes).
 */
public enum ByteSeparator {
    /**
     * NONE joins the bytes with no text between them.
     */
    NONE(""), SPACE(" "), COMMA(","), COMMA_SPACE(", ");

    private final String separator;

    ByteSeparator(String separator) {
        this.separator = separator;
    }

    public String getSeparator() {
        return separator;
    }
}
