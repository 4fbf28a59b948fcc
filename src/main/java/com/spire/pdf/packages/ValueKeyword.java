package com.spire.pdf.packages;

/**
 * The keyword a value-list style property holds ({@link EmptyCollection}, {@link TokenValueList2}, {@link ValueTokenList2},
 * {@link TypedArrayValue2}, and {@link TokenValue2} while it holds no operand); its initial value is
 * default.
 */
public enum ValueKeyword {
    /**
     * The only constant. The converter matches it by name.
     */
    DEFAULT
}
