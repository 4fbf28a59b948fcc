package com.spire.pdf.packages;

/**
 * The format settings of a PdfFont, which the font makes for itself and hands out whole
 * (getFormat/setFormat); no caller reads a setting of it.
 */
public class FontFormat {
}
