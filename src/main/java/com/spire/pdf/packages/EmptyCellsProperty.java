/*
 * Models the empty-cells property as an operator over EmptyCells values tagged EMPTY_CELLS. One
 * constructor builds it from a token and its token list, and another wraps a given value.
 * createDefault gives SHOW.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The empty-cells property; its initial value is show.
 */
public class EmptyCellsProperty extends OperatorBase2<EmptyCells> {
    private EmptyCellsProperty() {
    }

    public EmptyCellsProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.EMPTY_CELLS, token, tokens);
    }

    public EmptyCellsProperty(EmptyCells value) {
        super(TokenType2.EMPTY_CELLS, value);
    }

    public static EmptyCellsProperty createDefault() {
        return new EmptyCellsProperty(EmptyCells.SHOW);
    }

    @Override
    public TokenListBase<Item<EmptyCells>> newInstance() {
        // The private no-argument constructor gives an empty instance of the same type for the
        // base class to fill.
        return new EmptyCellsProperty();
    }
}
