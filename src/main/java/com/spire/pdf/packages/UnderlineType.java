package com.spire.pdf.packages;

/**
 * The underline of text, as the character property's byte gives it.
 */
public enum UnderlineType {
    DEFAULT, NONE, SINGLE, WORDS, DOUBLE, DOTTED, HIDDEN, THICK
}
