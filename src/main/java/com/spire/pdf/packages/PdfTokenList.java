/*
 * Token list whose value is a single TokenValue. parseValues runs a TokenScanner over this list's
 * head token and the given values, then wraps the scanned token. createDefault starts from
 * TokenValue.create(), and newInstance supplies a bare instance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PdfTokenList extends TokenListBase<TokenValue> {

    public PdfTokenList(Token token, IGenericList<Token> values) {
        super(TokenType2.TOKEN_LIST, token, values);
    }

    @Override
    public TokenValue parseValues(IGenericList<Token> values) {
        TokenScanner parser = new TokenScanner(this.getToken(), values);
        return new TokenValue(parser.getToken());
    }

    private PdfTokenList(TokenValue value) {
        super(TokenType2.TOKEN_LIST, value);
    }

    public static PdfTokenList createDefault() {
        return new PdfTokenList(TokenValue.create());
    }

    private PdfTokenList() {
    }

    @Override
    public TokenListBase<TokenValue> newInstance() {
        return new PdfTokenList();
    }
}
