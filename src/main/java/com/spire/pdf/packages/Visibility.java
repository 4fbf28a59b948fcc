package com.spire.pdf.packages;

/**
 * Whether a box or a field is shown: CSS visibility (visible, hidden), a field's show or hide, or the default.
 */
public enum Visibility {
    /**
     * CSS values use VISIBLE and HIDDEN; form fields use SHOW and HIDE.
     */
    DEFAULT, VISIBLE, HIDDEN, SHOW, HIDE
}
