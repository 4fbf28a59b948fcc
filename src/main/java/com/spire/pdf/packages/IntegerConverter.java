package com.spire.pdf.packages;

/**
 * A named page size, in the order PageSizeConverter's page names list them.
 */
public enum IntegerConverter {
    /**
     * Constants are matched by position, so inserting or reordering one shifts the ordinal of
     * every constant after it.
     */
    DEFAULT_SIZE,
    FIRST_SIZE,
    SECOND_SIZE,
    THIRD_SIZE,
    FOURTH_SIZE,
    LETTER,
    LEGAL,
    LEDGER
}
