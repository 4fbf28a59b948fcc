/*
 * Models the text-overflow property as an operator of type TEXT_OVERFLOW over TextOverflow values,
 * built from parsed tokens or a given value, with clip as the default.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-overflow property; its initial value is clip.
 */
public class TextOverflowProperty extends OperatorBase2<TextOverflow> {
    private TextOverflowProperty() {
    }

    public TextOverflowProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.TEXT_OVERFLOW, token, tokens);
    }

    public TextOverflowProperty(TextOverflow value) {
        super(TokenType2.TEXT_OVERFLOW, value);
    }

    public static TextOverflowProperty createDefault() {
        return new TextOverflowProperty(TextOverflow.CLIP);
    }

    /**
     * Creates a blank instance through the private no-argument constructor.
     */
    @Override
    public TokenListBase<Item<TextOverflow>> newInstance() {
        return new TextOverflowProperty();
    }
}
