/*
 * Token list of type LITERAL whose value is a TokenValue. parseValues runs a TokenScanner over the
 * given tokens and wraps the token the scanner ends with; newInstance gives a blank instance and
 * empty one holding TokenValue.create().
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ParsedLiteral
extends TokenListBase<TokenValue> {
    public ParsedLiteral(Token token, IGenericList<Token> values) {
        super(TokenType2.LITERAL, token, values);
    }

    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new ParsedLiteral();
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> values) {
        TokenScanner valueReader = new TokenScanner(this.getToken(), values);
        valueReader.scan();
        return new TokenValue(valueReader.getToken());
    }

    public ParsedLiteral(TokenValue value) {
        super(TokenType2.LITERAL, value);
    }

    private ParsedLiteral() {
    }

    public static ParsedLiteral empty() {
        return new ParsedLiteral(TokenValue.create());
    }
}
