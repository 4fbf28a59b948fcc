package com.spire.pdf.packages;

/**
 * The keyword the tagged style property {@link TaggedTokenValue} holds; its initial value is
 * default.
 */
public enum TokenPayload {
    /**
     * The only constant, so every tagged value holds this one.
     */
    DEFAULT
}
