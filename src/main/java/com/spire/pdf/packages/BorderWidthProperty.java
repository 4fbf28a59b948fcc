/*
 * Holds the border-width property under token type BORDER_WIDTH as a BorderWidth that keeps raw
 * CSS text. Parsing keeps just the first token's text, and newInstance gives a blank instance of
 * the same class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-width property, kept as written; its initial value is "medium".
 */
public class BorderWidthProperty extends TokenListBase<BorderWidth> {
    private BorderWidthProperty() {
    }

    public BorderWidthProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BORDER_WIDTH, token, tokens);
    }

    public BorderWidthProperty(BorderWidth value) {
        super(TokenType2.BORDER_WIDTH, value);
    }

    public static BorderWidthProperty createDefault() {
        return new BorderWidthProperty(new BorderWidth("medium"));
    }

    @Override
    public BorderWidth parseValues(IGenericList<Token> tokens) {
        // An empty list falls back to the property's own token; for a list such as "thin" "thick",
        // only "thin" is kept.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BorderWidth(token.getText());
    }

    @Override
    public TokenListBase<BorderWidth> newInstance() {
        return new BorderWidthProperty();
    }
}
