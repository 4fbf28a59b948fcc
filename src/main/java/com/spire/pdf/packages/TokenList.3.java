/*
 * Specializes TokenListBase for TokenArray values, tagging every instance built by its public
 * constructors with TokenType.LIST; the overrides let the base class create empty copies and turn
 * generic token lists into TokenArray.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList extends TokenListBase<TokenArray> {
    /**
     * Private, and in this class used only by cloneEmpty.
     */
    private TokenList() {
    }

    @Override
    public TokenListBase<TokenArray> cloneEmpty() {
        return new TokenList();
    }


    public static TokenList ofEmpty() {
        return new TokenList(TokenArray.create());
    }

    public TokenList(final TokenArray value) {
        super(TokenType.LIST, value);
    }

    public TokenList(final Token previous, final Token[] tokens) {
        super(TokenType.LIST, previous, tokens);
    }

    @Override
    public TokenArray fromList(IGenericList<Token> values) {
        return new TokenArray(values);
    }

    public TokenList(final Token previous, final IGenericList<Token> tokens) {
        super(TokenType.LIST, previous, tokens);
    }
}
