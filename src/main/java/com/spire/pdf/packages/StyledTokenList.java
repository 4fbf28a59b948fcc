/*
 * An operator list of type STYLE_TOKEN whose values are StyleTokenValue. Constructors take a token
 * with its children as an array or a list, or a single value. ofDefault builds a list from
 * StyleTokenValue.DEFAULT, and newInstance returns a blank list for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StyledTokenList extends OperatorBase2<StyleTokenValue> {
    private StyledTokenList() {
    }

    @Override
    public TokenListBase<Item<StyleTokenValue>> newInstance() {
        return new StyledTokenList();
    }

    public StyledTokenList(Token arg0, Token[] arg1) {
        super(TokenType2.STYLE_TOKEN, arg0, arg1);
    }

    public static StyledTokenList ofDefault() {
        return new StyledTokenList(StyleTokenValue.DEFAULT);
    }

    public StyledTokenList(Token arg0, IGenericList<Token> arg1) {
        super(TokenType2.STYLE_TOKEN, arg0, arg1);
    }

    public StyledTokenList(StyleTokenValue arg0) {
        super(TokenType2.STYLE_TOKEN, arg0);
    }
}
