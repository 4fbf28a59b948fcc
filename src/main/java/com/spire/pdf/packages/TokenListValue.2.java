/*
 * Parser value of type TOKEN_LIST that wraps parsed tokens in a TokenList.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenListValue extends ParserBase<TokenList>
{
    @Override
    public ParserBase<TokenList> newInstance() {
        return new TokenListValue();
    }
    
    private TokenListValue() {
    }
    
    @Override
    public TokenList wrapValues(final IGenericList<Token> values) {
        return new TokenList(values);
    }
    
    /**
     * Builds a value around TokenList.createEmpty() instead of around a parsed token.
     */
    public static TokenListValue empty() {
        return new TokenListValue(TokenList.createEmpty());
    }
    
    public TokenListValue(final TokenList value) {
        super(TokenType2.TOKEN_LIST, value);
    }
    
    public TokenListValue(final Token token, final IGenericList<Token> values) {
        super(TokenType2.TOKEN_LIST, token, values);
    }
}
