/*
 * Holds outline-style under TokenType2.OUTLINE_STYLE using the border style values. Parsing of its
 * tokens comes from OperatorBase2, since no parseValues is declared here.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The outline-style property; its initial value is none.
 */
public class OutlineStyleProperty extends OperatorBase2<BorderStyleValue> {
    private OutlineStyleProperty() {
    }

    public OutlineStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.OUTLINE_STYLE, token, tokens);
    }

    public OutlineStyleProperty(BorderStyleValue value) {
        super(TokenType2.OUTLINE_STYLE, value);
    }

    public static OutlineStyleProperty createDefault() {
        return new OutlineStyleProperty(BorderStyleValue.NONE);
    }

    /**
     * Returns a blank instance through the private constructor, which passes no token type or
     * value.
     */
    @Override
    public TokenListBase<Item<BorderStyleValue>> newInstance() {
        return new OutlineStyleProperty();
    }
}
