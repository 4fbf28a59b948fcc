package com.spire.pdf.packages;

/**
 * The CSS font-variant-alternates values, in the order of their keywords: normal, the
 * functional values (stylistic, styleset, character-variant, swash, ornaments) under
 * neutral names, historical-forms and annotation.
 */
public enum FontVariantAlternate {
    /**
     * The constants follow the keyword order, so their ordinals follow the keywords too.
     */
    NORMAL, OPTION_A, HISTORICAL_FORMS, OPTION_B, OPTION_C, OPTION_D, OPTION_E, ANNOTATION
}
