package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line style of the bottom border (border-bottom-style): one CSS border-style keyword. The
 * four-sided shorthand (CombinationFunction) and the border shorthands set it; none when unset.
 */
public class OtherProperty extends OperatorBase2<BorderStyleToken> {
    public OtherProperty(Token token, Token[] values) {
        super(TokenType2.PROPERTY, token, values);
    }

    public OtherProperty(Token token, IGenericList<Token> values) {
        super(TokenType2.PROPERTY, token, values);
    }

    public OtherProperty(BorderStyleToken style) {
        super(TokenType2.PROPERTY, style);
    }

    /**
     * For newInstance only; the public constructors give the PROPERTY type.
     */
    private OtherProperty() {
    }

    public static OtherProperty create() {
        // none is the initial border style, so an unset bottom border draws nothing.
        return new OtherProperty(BorderStyleToken.NONE);
    }

    public static OtherProperty createDefault() {
        // The default is the same value create gives.
        return create();
    }

    @Override
    public TokenListBase<Item<BorderStyleToken>> newInstance() {
        return new OtherProperty();
    }
}
