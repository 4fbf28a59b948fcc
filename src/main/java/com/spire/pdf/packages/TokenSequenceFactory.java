/*
 * A style property of kind TOKEN_SEQUENCE whose value is a TokenSequence built from all of its
 * value tokens. That value is built the first time getValue asks for it, or given directly.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A value under its token type.
 */
public class TokenSequenceFactory extends TokenListBase<TokenSequence> {
    /**
     * Only newInstance uses this, so that createCopy can fill in the fields itself.
     */
    private TokenSequenceFactory() {
    }

    public TokenSequenceFactory(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TOKEN_SEQUENCE, token, tokens);
    }

    public TokenSequenceFactory(TokenSequence value) {
        super(TokenType2.TOKEN_SEQUENCE, value);
    }

    public static TokenSequenceFactory createDefault() {
        return new TokenSequenceFactory(new TokenSequence());
    }

    /**
     * Every token is handed over, and setTokens is not called, so the stored tokens stay as they
     * were given.
     */
    @Override
    public TokenSequence parseValues(IGenericList<Token> tokens) {
        return new TokenSequence(tokens);
    }

    @Override
    public TokenListBase<TokenSequence> newInstance() {
        return new TokenSequenceFactory();
    }
}
