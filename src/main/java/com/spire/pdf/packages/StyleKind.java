package com.spire.pdf.packages;

/** What a style applies to; DEFAULT_STYLE marks the default one of an operator. */
public enum StyleKind {
    /**
     * DEFAULT_STYLE is distinct from DEFAULT: it marks an operator's default style.
     */
    DEFAULT, DEFAULT_STYLE, PARAGRAPH, CHARACTER, TABLE, LIST
}
