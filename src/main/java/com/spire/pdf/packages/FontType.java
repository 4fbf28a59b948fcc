package com.spire.pdf.packages;

/**
 * What kind of font a font replacement starts from: a standard PDF font, a TrueType font
 * without Unicode encoding, or a font it can not replace.
 */
public enum FontType {
    /**
     * A font that is neither a standard font nor a non-Unicode TrueType font is UNSUPPORTED.
     */
    UNSUPPORTED, PDF_FONT, TRUE_TYPE_NON_UNICODE
}
