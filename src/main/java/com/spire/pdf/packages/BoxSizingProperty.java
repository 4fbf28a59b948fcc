/*
 * Holds the box-sizing property under token type BOX_SIZING with a BoxSizing value, leaving
 * parsing to OperatorBase2. The default is CONTENT_BOX, and newInstance returns a blank instance
 * built by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The box-sizing property; its initial value is content-box.
 */
public class BoxSizingProperty extends OperatorBase2<BoxSizing> {
    private BoxSizingProperty() {
    }

    public BoxSizingProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.BOX_SIZING, token, tokens);
    }

    public BoxSizingProperty(BoxSizing value) {
        super(TokenType2.BOX_SIZING, value);
    }

    public static BoxSizingProperty createDefault() {
        return new BoxSizingProperty(BoxSizing.CONTENT_BOX);
    }

    @Override
    public TokenListBase<Item<BoxSizing>> newInstance() {
        return new BoxSizingProperty();
    }
}
