/*
 * Holds the border-radius property as the raw text of one token. empty() gives it "0", and
 * newInstance gives a bare copy for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-radius property, kept as written; its initial value is "0".
 */
public class BorderRadiusProperty extends TokenListBase<BorderRadius> {
    private BorderRadiusProperty() {
    }

    public BorderRadiusProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BORDER_RADIUS, token, tokens);
    }

    public BorderRadiusProperty(BorderRadius value) {
        super(TokenType2.BORDER_RADIUS, value);
    }

    public static BorderRadiusProperty empty() {
        return new BorderRadiusProperty(new BorderRadius("0"));
    }

    @Override
    public BorderRadius parseValues(IGenericList<Token> tokens) {
        // With no tokens the property's own token is read instead, so its text stands for the
        // whole value.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BorderRadius(token.getText());
    }

    @Override
    public TokenListBase<BorderRadius> newInstance() {
        return new BorderRadiusProperty();
    }
}
