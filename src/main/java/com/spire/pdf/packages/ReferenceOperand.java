package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A longhand of the shorthand {@link PdfOperatorList}, beside the other operand properties and
 * {@link PdfSequenceToken}: one keyword; the shorthand sets it to normal where it is written so.
 */
public class ReferenceOperand extends OperatorBase2<FontVariantKeyword> {
    public ReferenceOperand(FontVariantKeyword value) {
        super(TokenType2.REFERENCE_OPERAND, value);
    }

    public ReferenceOperand(Token token, Token[] values) {
        super(TokenType2.REFERENCE_OPERAND, token, values);
    }

    public ReferenceOperand(Token token, IGenericList<Token> values) {
        super(TokenType2.REFERENCE_OPERAND, token, values);
    }

    /**
     * Used only by newInstance.
     */
    private ReferenceOperand() {
    }

    /** The property at its initial value, normal. */
    public static ReferenceOperand createDefault() {
        // A new instance on every call.
        return new ReferenceOperand(FontVariantKeyword.NORMAL);
    }

    @Override
    public TokenListBase<Item<FontVariantKeyword>> newInstance() {
        // An empty instance of this same class, not of the base class.
        return new ReferenceOperand();
    }
}
