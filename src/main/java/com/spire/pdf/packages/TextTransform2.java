package com.spire.pdf.packages;

/**
 * The CSS text-transform values: how the letters of a text are cased (or widened) before layout.
 */
public enum TextTransform2 {
    NONE,
    CAPITALIZE,
    UPPERCASE,
    LOWERCASE,
    /**
     * FULL_WIDTH has no counterpart in TextTransformValue.
     */
    FULL_WIDTH
}
