package com.spire.pdf.packages;

/**
 * Whether a paragraph's justify flag is set: not given, switched off, or switched on
 * (the flag property's operand is 1 when it is on).
 */
public enum JustifyMode2 {
    /**
     * Three states, so an absent flag is not confused with an explicit off.
     */
    UNSET,
    OFF,
    ON
}
