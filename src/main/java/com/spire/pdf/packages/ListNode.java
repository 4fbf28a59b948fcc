package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ListNode extends OperatorBase2<ListItem> {
    public ListNode(ListItem data) {
        super(TokenType2.LIST_NODE, data);
    }

    public ListNode(Token name, IGenericList<Token> subNodes) {
        super(TokenType2.LIST_NODE, name, subNodes);
    }

    public static ListNode createEmpty() {
        return new ListNode(ListItem.EMPTY);
    }

    @Override
    public TokenListBase<Item<ListItem>> newInstance() {
        return new ListNode();
    }

    private ListNode() {
    }
}
