package com.spire.pdf.packages;

/**
 * How bytes are written out: plain hex digits, hex digits after a prefix, hex digits after a
 * separating text, or decimal numbers.
 */
public enum HexStyle {
    /**
     * SPACED puts separating text between the digits; PREFIXED puts text before them.
     */
    PLAIN, PREFIXED, SPACED, DECIMAL
}
