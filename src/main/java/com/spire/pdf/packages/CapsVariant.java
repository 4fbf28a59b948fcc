package com.spire.pdf.packages;

/**
 * The CSS font-variant-caps values.
 */
public enum CapsVariant {
    /**
     * The order fixes each ordinal; reordering changes any ordinal already taken.
     */
    NORMAL, SMALL_CAPS, ALL_SMALL_CAPS, PETITE_CAPS, ALL_PETITE_CAPS, TITLING_CAPS, UNICASE
}
