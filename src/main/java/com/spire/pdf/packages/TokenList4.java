/*
 * Token operator of type TokenType2.LIST. Its public constructors build it from a token and its
 * values or from a TokenValue, create() uses a fresh TokenValue, and newInstance() returns an
 * empty instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList4 extends OperatorBase2<TokenValue>
{

    public TokenList4(Token token, IGenericList<Token> values)
    {
        super(TokenType2.LIST, token, values);
    }

    @Override
    public TokenListBase<Item<TokenValue>> newInstance()
    {
        return new TokenList4();
    }

    private TokenList4()
    {
    }

    public static TokenList4 create()
    {
        return new TokenList4(TokenValue.create());
    }

    public TokenList4(TokenValue value)
    {
        super(TokenType2.LIST, value);
    }
}
