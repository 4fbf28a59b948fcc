package com.spire.pdf.packages;

/**
 * When an optional content membership dictionary is visible, by the states of its groups.
 */
public enum VisibilityPolicy {
    /**
     * DEFAULT stands apart from the four state tests ALL_ON to ALL_OFF.
     */
    DEFAULT,
    ALL_ON,
    ANY_ON,
    ANY_OFF,
    ALL_OFF
}
