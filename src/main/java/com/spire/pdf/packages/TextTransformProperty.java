/*
 * Holds a TextTransformValue under the TEXT_TRANSFORM token type, either read from tokens or given
 * directly; createDefault gives NONE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-transform property; its initial value is none.
 */
public class TextTransformProperty extends OperatorBase2<TextTransformValue> {
    private TextTransformProperty() {
    }

    public TextTransformProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_TRANSFORM, token, tokens);
    }

    public TextTransformProperty(TextTransformValue value) {
        super(TokenType2.TEXT_TRANSFORM, value);
    }

    public static TextTransformProperty createDefault() {
        return new TextTransformProperty(TextTransformValue.NONE);
    }

    /**
     * Returns a blank instance through the private constructor, which relies on the no-argument
     * base constructor and sets no token type or value.
     */
    @Override
    public TokenListBase<Item<TextTransformValue>> newInstance() {
        return new TextTransformProperty();
    }
}
