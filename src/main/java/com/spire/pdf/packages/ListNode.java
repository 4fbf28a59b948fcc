/*
 * Defines a list-node token whose payload is a ListItemValue. It can be built from a data value,
 * from a name token with child tokens, or empty through createEmpty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListNode extends OperatorBase2<ListItemValue> {
    public ListNode(ListItemValue data) {
        super(TokenType2.LIST_NODE, data);
    }

    public ListNode(Token name, IGenericList<Token> subNodes) {
        super(TokenType2.LIST_NODE, name, subNodes);
    }

    public static ListNode createEmpty() {
        return new ListNode(ListItemValue.EMPTY);
    }

    @Override
    public TokenListBase<Item<ListItemValue>> newInstance() {
        return new ListNode();
    }

    /**
     * Private so that only newInstance can make a node without data or children.
     */
    private ListNode() {
    }
}
