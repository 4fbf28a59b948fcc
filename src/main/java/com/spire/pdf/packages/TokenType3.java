package com.spire.pdf.packages;

/** The media types a media query names (the ten type keywords the style-sheet lexer marks). */
public enum TokenType3 {
    /**
     * Of these types, only ALL and PRINT match the page in TokenTypeFilter.
     */
    ALL, AURAL, BRAILLE, EMBOSSED, HANDHELD, PRINT, PROJECTION, SCREEN, TTY, TV
}
