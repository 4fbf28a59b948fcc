/*
 * List-type token collection of TokenValue items, built on TokenListBase with TokenType2.LIST.
 * parseValues scans the given tokens with a TokenScanner, starting from this list's token, and
 * wraps the result in a TokenValue. newInstance and createDefault provide empty and default-valued
 * lists.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList3 extends TokenListBase<com.spire.pdf.packages.TokenValue>
{

    @Override
    public TokenListBase<com.spire.pdf.packages.TokenValue> newInstance()
    {
        return new TokenList3();
    }

    public static TokenList3 createDefault()
    {
        return new TokenList3(TokenValue.create());
    }

    public TokenList3(Token token, IGenericList<Token> value)
    {
        super(TokenType2.LIST, token, value);
    }

    @Override
    public com.spire.pdf.packages.TokenValue parseValues(IGenericList<Token> value)
    {
        TokenScanner evaluator = new TokenScanner(getToken(), value);
        return new TokenValue(evaluator.getToken());
    }

    private TokenList3()
    {

    }

    public TokenList3(com.spire.pdf.packages.TokenValue tokenValue)
    {
        super(TokenType2.LIST, tokenValue);
    }
}
