package com.spire.pdf.packages;

/**
 * Classes of characters a text property may be restricted to.
 */
public enum CharacterClass {
    ALPHA,
    ALPHANUMERIC,
    DIGITS,
    LATIN,
    NUMERIC
}
