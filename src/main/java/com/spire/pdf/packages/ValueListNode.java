/*
 * Defines a value-list token whose payload is a ValueItem. It is built empty through createEmpty
 * or from a name token with child tokens.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueListNode extends OperatorBase2<ValueItem> {
    public static ValueListNode createEmpty() {
        return new ValueListNode(ValueItem.EMPTY);
    }

    /**
     * Private so that outside code reaches a data-backed node only through createEmpty.
     */
    private ValueListNode(ValueItem data) {
        super(TokenType2.VALUE_LIST_NODE, data);
    }

    public ValueListNode(Token name, IGenericList<Token> subNodes) {
        super(TokenType2.VALUE_LIST_NODE, name, subNodes);
    }

    @Override
    public TokenListBase<Item<ValueItem>> newInstance() {
        return new ValueListNode();
    }

    private ValueListNode() {
    }
}
