package com.spire.pdf.packages;

/**
 * The keyword a SequenceValue property holds: the generic font family that ends a font shorthand
 * (TokenRuleParser stops at it), or DEFAULT where none is given. OperatorBase2 finds the constant
 * by its keyword ("sans-serif" is SANS_SERIF).
 */
public enum GenericFontFamily {
    /**
     * The value held when a font shorthand names no generic family.
     */
    DEFAULT,
    SERIF,
    SANS_SERIF,
    CURSIVE,
    FANTASY,
    MONOSPACE
}
