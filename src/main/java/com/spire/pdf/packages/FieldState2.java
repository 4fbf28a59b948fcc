package com.spire.pdf.packages;

/**
 * The appearance states a check box or radio button is drawn in: checked (on) or unchecked (off),
 * normal or pressed (down).
 */
public enum FieldState2 {
    /**
     * The _DOWN states are the pressed appearances of the same on and off states.
     */
    CHECKED,
    UNCHECKED,
    CHECKED_DOWN,
    UNCHECKED_DOWN
}
