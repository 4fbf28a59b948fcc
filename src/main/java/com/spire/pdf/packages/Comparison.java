package com.spire.pdf.packages;

/**
 * Compares two values: negative, zero or positive as the first is less than, equal to or greater
 * than the second.
 */
public interface Comparison<T> {
    /**
     * Only the sign of the result counts; callers must not rely on its size.
     */
    int compare(T first, T second);
}
