/*
 * Parses a list of ParserTokens into a TokenValue2 under the TOKEN_VALUE_LIST key, handing the
 * reading to a TokenListReader built from the parser's key.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Token parser for lists.
 */

public class TokenValueList extends ParserBase<TokenValue2> {
    @Override
    public ParserBase<TokenValue2> createEmpty() {
        return new TokenValueList();
    }

    public static TokenValueList createDefault() {
        return new TokenValueList(TokenValue2.getDefault());
    }

    public TokenValueList(TokenValue2 value) {
        super(ParserKeys.TOKEN_VALUE_LIST, value);
    }

    @Override
    public TokenValue2 parseValue(IGenericList<ParserToken> values) {
        TokenListReader reader = new TokenListReader(getKey(), values);
        return new TokenValue2(reader.read());
    }

    public TokenValueList(ParserToken token, IGenericList<ParserToken> values) {
        super(ParserKeys.TOKEN_VALUE_LIST, token, values);
    }

    private TokenValueList() {
    }
}
