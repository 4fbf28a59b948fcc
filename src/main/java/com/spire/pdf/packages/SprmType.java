package com.spire.pdf.packages;

/**
 * What a pseudo-class selector ({@link SprmConditional}) tests: a state a static document never
 * has, a pseudo-class the reader does not support, or whether the element's text is the one
 * the selector names; any other kind always matches.
 */
public enum SprmType {
    /**
     * A state a static document never has, so a selector testing it never matches.
     */
    DISABLED,
    /**
     * A pseudo-class the reader does not support, so the selector never matches.
     */
    UNSUPPORTED,
    /**
     * Matches only where the element's text is the text the selector names.
     */
    TEXT_CHECK
}
