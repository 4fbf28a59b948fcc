package com.spire.pdf.packages;

/**
 * The CSS visibility of a box: visible, hidden, or collapse.
 */
public enum VisibilityMode {
    /**
     * Unlike Visibility, it has COLLAPSE and no DEFAULT constant.
     */
    VISIBLE, HIDDEN, COLLAPSE
}
