/*
 * A list-typed token operator over TokenValue. Each constructor passes TokenType2.TYPE_LIST with
 * either a name token and token list or a single value, and newInstance returns an empty instance
 * through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenList6 extends OperatorBase2<TokenValue> {

    public static TokenList6 createDefault() {
        return new TokenList6(TokenValue.create());
    }

    public TokenList6(Token nameToken, IGenericList<Token> listToken)
    {
        super(TokenType2.TYPE_LIST, nameToken, listToken);
    }

    public TokenList6(TokenValue value)
    {
        super(TokenType2.TYPE_LIST, value);
    }

    private TokenList6() {}

    @Override
    public TokenListBase<Item<TokenValue>> newInstance() {
        return new TokenList6();
    }

}
