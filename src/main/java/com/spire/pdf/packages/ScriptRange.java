package com.spire.pdf.packages;

/**
 * The writing systems a fallback font may be picked for; the order is that of the font
 * name lists kept per script.
 */
public enum ScriptRange {
    /**
     * Keep this order in step with the per-script font name lists, or lookups pick the wrong list.
     */
    CJK, ARABIC, THAI, DEVANAGARI, TAMIL, TELUGU, TIBETAN, MONGOLIAN, ETHIOPIC, SYRIAC, THAANA, ARMENIAN, GEORGIAN, SUPERSCRIPTS, SUBSCRIPTS, LAO, KHMER, THAI_MARKS, HIRAGANA, KATAKANA, YI, CHEROKEE, CANADIAN, HANGUL, FULLWIDTH, BENGALI, GUJARATI, KANNADA, MALAYALAM, ORIYA, SINHALA, HANGUL_SYLLABLES
}
