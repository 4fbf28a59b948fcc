package com.spire.pdf.packages;

/**
 * The keyword the operand property {@link TokenParser} holds where its value is no number
 * ({@link OperandToken}'s typed value); its initial value is empty. (TypedValue is a different
 * thing: an ASN.1 attribute type and value.)
 */
public enum ObjectValue {
    /**
     * The only constant; the operand property starts with it as its initial value.
     */
    EMPTY
}
