/*
 * Holds the border-style property under token type BORDER_STYLE with a BorderStyleValue, leaving
 * parsing to OperatorBase2. The default starts at NONE, and newInstance returns a blank instance
 * built by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The border-style property; its initial value is none.
 */
public class BorderStyleProperty extends OperatorBase2<BorderStyleValue> {
    private BorderStyleProperty() {
    }

    public BorderStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BORDER_STYLE, token, tokens);
    }

    public BorderStyleProperty(BorderStyleValue value) {
        super(TokenType2.BORDER_STYLE, value);
    }

    public static BorderStyleProperty createDefault() {
        return new BorderStyleProperty(BorderStyleValue.NONE);
    }

    @Override
    public TokenListBase<Item<BorderStyleValue>> newInstance() {
        return new BorderStyleProperty();
    }
}
