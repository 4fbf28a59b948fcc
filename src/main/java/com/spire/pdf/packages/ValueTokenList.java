/*
 * Specializes TokenListBase for value lists tagged TokenType2.VALUE_LIST; each group of parsed
 * tokens is wrapped directly in a ValueToken.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Token list whose items are ValueToken instances.
 */
public class ValueTokenList extends TokenListBase<ValueToken>
{
    /**
     * Seeds the list with ValueToken.empty() as its minimum token.
     */
    public static ValueTokenList createDefault()
    {
        return new ValueTokenList(ValueToken.empty());
    }

    private ValueTokenList()
    {
        super();
    }

    public ValueTokenList(final ValueToken minToken)
    {
        super(TokenType2.VALUE_LIST, minToken);
    }

    public ValueTokenList(final Token minToken, final IGenericList<Token> tokens)
    {
        super(TokenType2.VALUE_LIST, minToken, tokens);
    }

    /**
     * Creates a fresh list through the private no-argument constructor, leaving setup to the base
     * class.
     */
    @Override
    public TokenListBase<ValueToken> newInstance() {
        return new ValueTokenList();
    }

    @Override
    public ValueToken parseValues(final IGenericList<Token> tokens) {
        return new ValueToken(tokens);
    }
}
