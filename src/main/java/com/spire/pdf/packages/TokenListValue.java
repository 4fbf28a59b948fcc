/*
 * A TOKEN_LIST operator holding a ListValue. It is built from a token and its list, from a value,
 * or empty through newInstance; defaultInstance wraps ListValue.DEFAULT_VALUE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListValue extends OperatorBase2<ListValue> {
    @Override
    public TokenListBase<Item<ListValue>> newInstance() {
        return new TokenListValue();
    }

    public static TokenListValue defaultInstance() {
        return new TokenListValue(ListValue.DEFAULT_VALUE);
    }

    public TokenListValue(Token token, IGenericList<Token> tokenList) {
        super(TokenType2.TOKEN_LIST, token, tokenList);
    }

    public TokenListValue(ListValue value) {
        super(TokenType2.TOKEN_LIST, value);
    }

    private TokenListValue() {
    }
}
