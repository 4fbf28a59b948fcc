package com.spire.pdf.packages;

/**
 * The header mode AnnotationAttributes lists among its segments; no record it reads sets it,
 * so it keeps the default.
 */
public enum HeaderMode {
    /**
     * This is the only constant, so code switching on HeaderMode sees nothing else.
     */
    DEFAULT
}
