/*
 * Holds a background-position value as the text of one token, wrapped in a BackgroundPosition
 * without splitting or checking it. newInstance gives a blank copy through the private
 * constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background-position property, kept as written; its initial value is "0% 0%".
 */
public class BackgroundPositionProperty extends TokenListBase<BackgroundPosition> {
    private BackgroundPositionProperty() {
    }

    public BackgroundPositionProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BACKGROUND_POSITION, token, tokens);
    }

    public BackgroundPositionProperty(BackgroundPosition value) {
        super(TokenType2.BACKGROUND_POSITION, value);
    }

    public static BackgroundPositionProperty createDefault() {
        return new BackgroundPositionProperty(new BackgroundPosition("0% 0%"));
    }

    @Override
    public BackgroundPosition parseValues(IGenericList<Token> tokens) {
        // Only the first token's text is kept, whatever follows it. An empty list falls back to
        // the property's own token.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BackgroundPosition(token.getText());
    }

    @Override
    public TokenListBase<BackgroundPosition> newInstance() {
        return new BackgroundPositionProperty();
    }
}
