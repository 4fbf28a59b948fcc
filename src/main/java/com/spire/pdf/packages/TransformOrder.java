package com.spire.pdf.packages;

/**
 * The order in which a transform is combined with a matrix: PREPEND applies it before the
 * matrix, APPEND after it.
 */
public enum TransformOrder {
    /**
     * The declaration order fixes ordinal(): PREPEND is 0 and APPEND is 1.
     */
    PREPEND,
    APPEND;

    /** The order used where none is given. */
    public static final TransformOrder DEFAULT = PREPEND;
}
