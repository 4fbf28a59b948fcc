package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The list-style-type property. A list item starts from disc, the initial value; an element that is
 * not a list item has no marker (none).
 */
public class ListStyleProperty extends OperatorBase2<ListStyle> {
    /**
     * Used only by newInstance.
     */
    private ListStyleProperty() {
    }

    public ListStyleProperty(Token token, IGenericList<Token> tokens) {
        super(TokenType2.LIST_STYLE, token, tokens);
    }

    public ListStyleProperty(Token token, Token[] tokens) {
        super(TokenType2.LIST_STYLE, token, tokens);
    }

    public ListStyleProperty(ListStyle value) {
        super(TokenType2.LIST_STYLE, value);
    }

    public static ListStyleProperty createDefault() {
        // The default is none, not disc: an element that is not a list item has no marker.
        return new ListStyleProperty(ListStyle.NONE);
    }

    public static ListStyleProperty createForListItem() {
        // List items start from disc.
        return new ListStyleProperty(ListStyle.DISC);
    }

    @Override
    public TokenListBase<Item<ListStyle>> newInstance() {
        return new ListStyleProperty();
    }
}
