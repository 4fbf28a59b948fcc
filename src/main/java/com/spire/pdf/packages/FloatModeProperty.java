/*
 * The CSS float property as an operator of token type FLOAT_MODE, built either from parsed tokens
 * or from a FloatMode value; createDefault gives none.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The float property; its initial value is none.
 */
public class FloatModeProperty extends OperatorBase2<FloatMode> {
    private FloatModeProperty() {
    }

    public FloatModeProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.FLOAT_MODE, token, tokens);
    }

    public FloatModeProperty(FloatMode value) {
        super(TokenType2.FLOAT_MODE, value);
    }

    public static FloatModeProperty createDefault() {
        return new FloatModeProperty(FloatMode.NONE);
    }

    @Override
    public TokenListBase<Item<FloatMode>> newInstance() {
        // Returns an empty instance, through the private constructor, for the base class to fill.
        return new FloatModeProperty();
    }
}
