package com.spire.pdf.packages;

/**
 * The CSS overflow property: how content that overflows its box is shown.
 */
public enum Overflow {
    /**
     * The CSS initial value is visible.
     */
    Visible,
    Hidden,
    Scroll,
    Auto
}
