package com.spire.pdf.packages;

/**
 * How an attribute selector compares the attribute's value: [a], [a=v], [a~=v], [a|=v], [a^=v],
 * [a$=v], [a*=v].
 */
public enum AttributeOperator {
    /**
     * NONE tests presence only; the others also need the attribute's value and a value to compare.
     */
    NONE, EXACT, WORD, DASH, PREFIX, SUFFIX, SUBSTRING
}
