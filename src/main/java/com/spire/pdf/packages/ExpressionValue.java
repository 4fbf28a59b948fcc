package com.spire.pdf.packages;

/**
 * The keyword a style value that is either a number or a keyword holds ({@link TypedToken}):
 * NULL_VALUE where none was given. ObjectParser2 reads a keyword token into the constant of its
 * name.
 */
public enum ExpressionValue {
    /**
     * The constant names are the keywords read, so renaming one changes what parses.
     */
    NULL_VALUE,
    AUTO,
    NORMAL,
    NONE
}
