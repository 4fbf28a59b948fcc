package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A longhand of the shorthand {@link PdfOperatorList}, beside the other operand properties and
 * {@link PdfSequenceToken}: one keyword; the shorthand sets it to normal where it is written so.
 */
public class BooleanOperand extends OperatorBase2<FontVariantKeyword> {
    public BooleanOperand(FontVariantKeyword value) {
        super(TokenType2.BOOLEAN_OPERAND, value);
    }

    public BooleanOperand(Token token, Token[] values) {
        super(TokenType2.BOOLEAN_OPERAND, token, values);
    }

    public BooleanOperand(Token token, IGenericList<Token> values) {
        super(TokenType2.BOOLEAN_OPERAND, token, values);
    }

    /**
     * Only newInstance uses this constructor, to get a fresh instance.
     */
    private BooleanOperand() {
    }

    /** The property at its initial value, normal. */
    public static BooleanOperand createDefault() {
        return new BooleanOperand(FontVariantKeyword.NORMAL);
    }

    @Override
    public TokenListBase<Item<FontVariantKeyword>> newInstance() {
        return new BooleanOperand();
    }
}
