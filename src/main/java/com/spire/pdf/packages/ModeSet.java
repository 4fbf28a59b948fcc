package com.spire.pdf.packages;

/**
 * Marks a type whose instances are sets of flags or modes; it carries no data.
 */
public @interface ModeSet {
}
