package com.spire.pdf.packages;

/**
 * Reads the style definitions of a style sheet, and tells them whether their fixed part
 * includes the Word 2000 part (StdfPost2000).
 */
public class StyleSheetReader extends ByteStreamReader {
    private final boolean value;

    public StyleSheetReader(StreamBase source, boolean hasPost2000) {
        super(source);
        this.value = hasPost2000;
    }

    /**
     * Autoboxes the flag, so it never returns null.
     */
    public Boolean getValue() {
        return value;
    }
}
