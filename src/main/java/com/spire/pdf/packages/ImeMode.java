package com.spire.pdf.packages;

/**
 * The values of the CSS ime-mode property: the state of the input method editor for a text
 * field (auto, normal, active, inactive, disabled).
 */
public enum ImeMode {
    /**
     * The constants follow the CSS keywords in order.
     */
    AUTO,
    NORMAL,
    ACTIVE,
    INACTIVE,
    DISABLED
}
