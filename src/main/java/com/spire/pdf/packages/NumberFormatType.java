package com.spire.pdf.packages;

/**
 * What follows the number of a list level: the default, a tab, a space, or nothing.
 */
public enum NumberFormatType {
    DEFAULT,
    TAB,
    SPACE,
    NOTHING
}
