/*
 * Holds a TextDecoration value under the TEXT_DECORATION token type, built from parsed tokens or
 * from a given value; createDefault gives NONE, and newInstance a blank instance through the
 * private constructor for the base class to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-decoration property; its initial value is none.
 */
public class TextDecorationProperty extends OperatorBase2<TextDecoration> {
    private TextDecorationProperty() {
    }

    public TextDecorationProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_DECORATION, token, tokens);
    }

    public TextDecorationProperty(TextDecoration value) {
        super(TokenType2.TEXT_DECORATION, value);
    }

    public static TextDecorationProperty createDefault() {
        return new TextDecorationProperty(TextDecoration.NONE);
    }

    @Override
    public TokenListBase<Item<TextDecoration>> newInstance() {
        return new TextDecorationProperty();
    }
}
