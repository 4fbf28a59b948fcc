/*
 * Token that carries a SequenceValue, either wrapped directly with type SEQUENCE_VALUE or built
 * from a head token and its values with type SEQUENCE_TOKENS. Values may be given as a list or an
 * array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfSequenceToken extends OperatorBase2<SequenceValue> {
    public PdfSequenceToken(SequenceValue value) {
        super(TokenType2.SEQUENCE_VALUE, value);
    }

    public static PdfSequenceToken createDefault() {
        return new PdfSequenceToken(SequenceValue.ofDefault());
    }

    public PdfSequenceToken(Token token, IGenericList<Token> values) {
        super(TokenType2.SEQUENCE_TOKENS, token, values);
    }

    @Override
    public TokenListBase<Item<SequenceValue>> newInstance() {
        // Returns a bare instance through the private no-argument constructor, for the base class
        // to fill.
        return new PdfSequenceToken();
    }

    public PdfSequenceToken(Token token, Token[] values) {
        super(TokenType2.SEQUENCE_TOKENS, token, values);
    }

    private PdfSequenceToken() {
    }
}
