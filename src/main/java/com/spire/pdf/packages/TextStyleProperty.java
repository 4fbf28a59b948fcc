/*
 * Holds a TextStyleValue under the TEXT_STYLE token type, either read from tokens or given
 * directly; createDefault gives SOLID.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text style property (text-decoration-style); its initial value is solid.
 */
public class TextStyleProperty extends OperatorBase2<TextStyleValue> {
    private TextStyleProperty() {
    }

    public TextStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_STYLE, token, tokens);
    }

    public TextStyleProperty(TextStyleValue value) {
        super(TokenType2.TEXT_STYLE, value);
    }

    public static TextStyleProperty createDefault() {
        return new TextStyleProperty(TextStyleValue.SOLID);
    }

    /**
     * Returns a blank instance through the private constructor, which relies on the no-argument
     * base constructor and sets no token type or value.
     */
    @Override
    public TokenListBase<Item<TextStyleValue>> newInstance() {
        return new TextStyleProperty();
    }
}
