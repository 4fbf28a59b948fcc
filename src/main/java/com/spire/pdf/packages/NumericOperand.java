package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A longhand of the shorthand {@link PdfOperatorList}, beside the other operand properties and
 * {@link PdfSequenceToken}: one keyword; the shorthand sets it to normal where it is written so.
 */
public class NumericOperand extends OperatorBase2<FontVariantKeyword> {
    public NumericOperand(FontVariantKeyword value) {
        // Each public constructor tags the property with NUMERIC_OPERAND.
        super(TokenType2.NUMERIC_OPERAND, value);
    }

    public NumericOperand(Token token, Token[] values) {
        super(TokenType2.NUMERIC_OPERAND, token, values);
    }

    public NumericOperand(Token token, IGenericList<Token> values) {
        super(TokenType2.NUMERIC_OPERAND, token, values);
    }

    /**
     * Only for newInstance; it sets no keyword, type or tokens.
     */
    private NumericOperand() {
    }

    /** The property at its initial value, normal. */
    public static NumericOperand createDefault() {
        return new NumericOperand(FontVariantKeyword.NORMAL);
    }

    /**
     * Returns a fresh instance of this class made by the no-argument constructor, with no value
     * set here.
     */
    @Override
    public TokenListBase<Item<FontVariantKeyword>> newInstance() {
        return new NumericOperand();
    }
}
