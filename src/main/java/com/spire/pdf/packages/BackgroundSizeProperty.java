/*
 * Holds a background-size value as the unchecked text of one token, wrapped in a BackgroundSize.
 * The private constructor only serves newInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The background-size property, kept as written; its initial value is "auto".
 */
public class BackgroundSizeProperty extends TokenListBase<BackgroundSize> {
    private BackgroundSizeProperty() {
    }

    public BackgroundSizeProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BACKGROUND_SIZE, token, tokens);
    }

    public BackgroundSizeProperty(BackgroundSize value) {
        super(TokenType2.BACKGROUND_SIZE, value);
    }

    public static BackgroundSizeProperty createDefault() {
        return new BackgroundSizeProperty(new BackgroundSize("auto"));
    }

    @Override
    public BackgroundSize parseValues(IGenericList<Token> tokens) {
        // The first token alone gives the text, so anything after it is dropped. With an empty
        // list, the property's own token is used.
        Token token = tokens.size() > 0 ? tokens.get_Item(0) : this.getToken();
        return new BackgroundSize(token.getText());
    }

    @Override
    public TokenListBase<BackgroundSize> newInstance() {
        return new BackgroundSizeProperty();
    }
}
