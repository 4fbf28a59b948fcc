/*
 * Wraps list-style-position as an enum-valued property; parsing into ListStylePosition is left to
 * OperatorBase2. Instances come from tokens, from a value, or blank from newInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-position property; its initial value is outside.
 */
public class ListStylePositionProperty extends OperatorBase2<ListStylePosition> {
    private ListStylePositionProperty() {
    }

    public ListStylePositionProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LIST_STYLE_POSITION, token, tokens);
    }

    public ListStylePositionProperty(Token token, Token[] tokens) {
        super(TokenType2.LIST_STYLE_POSITION, token, tokens);
    }

    public ListStylePositionProperty(ListStylePosition value) {
        super(TokenType2.LIST_STYLE_POSITION, value);
    }

    public static ListStylePositionProperty createDefault() {
        // OUTSIDE is the value used when none is given.
        return new ListStylePositionProperty(ListStylePosition.OUTSIDE);
    }

    @Override
    public TokenListBase<Item<ListStylePosition>> newInstance() {
        return new ListStylePositionProperty();
    }
}
