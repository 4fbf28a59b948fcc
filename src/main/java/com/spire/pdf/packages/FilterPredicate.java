package com.spire.pdf.packages;

/**
 * A test that a value passes or fails, as selectors of names and values use it; it can be
 * copied with the selector that holds it.
 */
public interface FilterPredicate extends Cloneable {
    boolean matches(Object value);

    /**
     * Declared here because Object.clone is protected and Cloneable declares no method.
     */
    Object clone();
}
