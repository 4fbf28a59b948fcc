package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A longhand of the shorthand {@link PdfOperatorList}, beside the other operand properties and
 * {@link PdfSequenceToken}: one keyword; the shorthand sets it to normal where it is written so.
 */
public class NameOperand extends OperatorBase2<FontVariantKeyword> {
    public NameOperand(FontVariantKeyword value) {
        super(TokenType2.NAME_OPERAND, value);
    }

    public NameOperand(Token token, Token[] values) {
        super(TokenType2.NAME_OPERAND, token, values);
    }

    public NameOperand(Token token, IGenericList<Token> values) {
        super(TokenType2.NAME_OPERAND, token, values);
    }

    /**
     * Only for newInstance: neither a value nor tokens are passed.
     */
    private NameOperand() {
    }

    /** The property at its initial value, normal. */
    public static NameOperand createDefault() {
        return new NameOperand(FontVariantKeyword.NORMAL);
    }

    @Override
    public TokenListBase<Item<FontVariantKeyword>> newInstance() {
        // An instance from the no-argument constructor, not a copy of this one.
        return new NameOperand();
    }
}
