/*
 * Holds a background-image value as the text of a single token, wrapped in a BackgroundImage
 * without checking it. The no-argument constructor only serves newInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background-image property, kept as written; its initial value is "none".
 */
public class BackgroundImageProperty extends TokenListBase<BackgroundImage> {
    private BackgroundImageProperty() {
    }

    public BackgroundImageProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BACKGROUND_IMAGE, token, tokens);
    }

    public BackgroundImageProperty(BackgroundImage value) {
        super(TokenType2.BACKGROUND_IMAGE, value);
    }

    public static BackgroundImageProperty createDefault() {
        return new BackgroundImageProperty(new BackgroundImage("none"));
    }

    @Override
    public BackgroundImage parseValues(IGenericList<Token> tokens) {
        // Only the first token counts. With no tokens, the property's own token supplies the text.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BackgroundImage(token.getText());
    }

    @Override
    public TokenListBase<BackgroundImage> newInstance() {
        return new BackgroundImageProperty();
    }
}
