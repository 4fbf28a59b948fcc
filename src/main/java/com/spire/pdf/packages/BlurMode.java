package com.spire.pdf.packages;

/**
 * The directions a blur filter blurs in.
 */
public enum BlurMode {
    HORIZONTAL, VERTICAL, BOTH
}
