package com.spire.pdf.packages;

/**
 * How the window of a started process is shown.
 */
public enum WindowStyle {
    /**
     * Normal is declared first, so its ordinal is 0.
     */
    Normal,
    Hidden,
    Minimized,
    Maximized
}
