package com.spire.pdf.packages;

/**
 * The CSS font-style values.
 */
public enum CssFontStyle {
    /**
     * The constants are the CSS keywords in upper case, so valueOf(keyword.toUpperCase()) finds
     * them.
     */
    NORMAL, ITALIC, OBLIQUE
}
