package com.spire.pdf.packages;

/**
 * The pseudo-elements a computed style keeps a style of its own for.
 */
public enum PseudoType {
    FIRST_LINE,
    FIRST_LETTER,
    MARKER,
    LIST_MARKER,
    PLACEHOLDER,
    SELECTION,
    BACKDROP,
    CUE,
    FILE_BUTTON,
    SCROLLBAR,
    TOOLTIP
}
