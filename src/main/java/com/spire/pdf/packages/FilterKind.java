package com.spire.pdf.packages;

/**
 * The filter a stream body is written with (StreamBodyBuffer) and the modes GraphicsStateParser2
 * reports; DEFAULT is the plain one.
 */
public enum FilterKind {
    /**
     * The only constant, so every value of this type is the plain filter.
     */
    DEFAULT
}
