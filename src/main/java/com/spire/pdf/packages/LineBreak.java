package com.spire.pdf.packages;

/**
 * The characters that break a line of text, with their character codes.
 */
public enum LineBreak {
    /** Line feed. */
    LF(10),
    /** Carriage return. */
    CR(13);

    /**
     * The code is the character's value, e.g. (char) LF.getCode() is '\n'.
     */
    private final int code;

    LineBreak(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
