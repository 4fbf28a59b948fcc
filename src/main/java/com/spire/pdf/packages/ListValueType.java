/*
 * Token-list value type tagged TokenType2.KIND_156 that wraps its tokens in a TokenList5.
 * newInstance uses the private no-argument constructor so the base class can create blank copies.
 * createDefault starts from an empty list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListValueType extends TokenListBase<TokenList5>
{
    @Override
    public TokenList5 parseValues(IGenericList<Token> values)
    {
        return new TokenList5(values);
    }

    @Override
    public TokenListBase<TokenList5> newInstance()
    {
        return new ListValueType();
    }

    public static ListValueType createDefault()
    {
        return new ListValueType(TokenList5.empty());
    }

    public ListValueType(TokenList5 value)
    {
        super(TokenType2.KIND_156, value);
    }

    public ListValueType(Token token, IGenericList<Token> values)
    {
        super(TokenType2.KIND_156, token, values);
    }

    private ListValueType()
    {
    }
}
