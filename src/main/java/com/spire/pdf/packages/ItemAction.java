package com.spire.pdf.packages;

/**
 * An action done on each item of a collection.
 */
public interface ItemAction<T> {
    /**
     * Receives one item per call and returns nothing to the caller.
     */
    void accept(T item);
}
