package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class TokenSequenceProperty extends TokenListBase<TokenSequence2> {
    private TokenSequenceProperty() {
    }

    public TokenSequenceProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TOKEN_SEQUENCE_2, token, tokens);
    }

    public TokenSequenceProperty(TokenSequence2 value) {
        super(TokenType2.TOKEN_SEQUENCE_2, value);
    }

    public static TokenSequenceProperty createDefault() {
        return new TokenSequenceProperty(new TokenSequence2());
    }

    @Override
    public TokenSequence2 parseValues(IGenericList<Token> tokens) {
        return new TokenSequence2(tokens);
    }

    @Override
    public TokenListBase<TokenSequence2> newInstance() {
        return new TokenSequenceProperty();
    }
}
