/*
 * Holds a Direction under the DIRECTION token type, built from parsed tokens or a given value;
 * createDefault gives ltr, and newInstance gives a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The direction property; its initial value is ltr.
 */
public class DirectionProperty extends OperatorBase2<Direction> {
    private DirectionProperty() {
    }

    public DirectionProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.DIRECTION, token, tokens);
    }

    public DirectionProperty(Direction value) {
        super(TokenType2.DIRECTION, value);
    }

    public static DirectionProperty createDefault() {
        return new DirectionProperty(Direction.LTR);
    }

    @Override
    public TokenListBase<Item<Direction>> newInstance() {
        return new DirectionProperty();
    }
}
