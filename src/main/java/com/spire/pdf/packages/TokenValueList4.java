/*
 * A list operator over TokenValue items, tagged TokenType2.LIST, built either from one token or
 * from a delimiter and a token list. newInstance uses the private no-argument constructor to
 * produce an empty instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueList4 extends OperatorBase2<TokenValue> {

    public TokenValueList4(TokenValue token) {
        super(TokenType2.LIST, token);
    }


    @Override
    public TokenListBase<Item<TokenValue>> newInstance() {
        return new TokenValueList4();
    }

    /**
     * Wraps a freshly created TokenValue, so each call returns a separate list.
     */
    public static TokenValueList4 defaultValue() {
        return new TokenValueList4(TokenValue.create());
    }

    public TokenValueList4(Token delim, IGenericList<Token> list) {
        super(TokenType2.LIST, delim, list);
    }

    private TokenValueList4() {
        super();
    }
}
