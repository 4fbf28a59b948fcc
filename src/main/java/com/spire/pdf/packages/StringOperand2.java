package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A longhand of the shorthand {@link PdfOperatorList}, beside the other operand properties and
 * {@link PdfSequenceToken}: one keyword; the shorthand sets it to normal where it is written so.
 */
public class StringOperand2 extends OperatorBase2<FontVariantKeyword> {
    public StringOperand2(FontVariantKeyword value) {
        // All three public constructors tag the operand STRING_OPERAND.
        super(TokenType2.STRING_OPERAND, value);
    }

    public StringOperand2(Token token, Token[] values) {
        super(TokenType2.STRING_OPERAND, token, values);
    }

    public StringOperand2(Token token, IGenericList<Token> values) {
        super(TokenType2.STRING_OPERAND, token, values);
    }

    /**
     * Private, so only newInstance calls it; it passes no token type or keyword.
     */
    private StringOperand2() {
    }

    /** The property at its initial value, normal. */
    public static StringOperand2 createDefault() {
        return new StringOperand2(FontVariantKeyword.NORMAL);
    }

    @Override
    public TokenListBase<Item<FontVariantKeyword>> newInstance() {
        // The new instance takes nothing from this one: no keyword and no token type.
        return new StringOperand2();
    }
}
