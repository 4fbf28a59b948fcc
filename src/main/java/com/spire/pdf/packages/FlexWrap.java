package com.spire.pdf.packages;

/**
 * The CSS flex-wrap value: whether flex items stay on one line or wrap onto more, and in which
 * direction the lines stack.
 */
public enum FlexWrap {
    /**
     * NOWRAP is the initial CSS value: items stay on one line.
     */
    NOWRAP,
    WRAP,
    WRAP_REVERSE
}
