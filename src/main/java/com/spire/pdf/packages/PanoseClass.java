package com.spire.pdf.packages;

/**
 * The script class a font's PANOSE bytes put it in.
 */
public enum PanoseClass {
    ANY, MONOSPACED, LATIN_SANS, LATIN_TEXT, DECORATIVE, SCRIPT
}
