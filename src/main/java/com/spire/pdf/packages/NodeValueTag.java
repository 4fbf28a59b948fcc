/*
 * Token node for a NodeValue tagged TokenType2.VALUE_NODE, built from a token with its value
 * tokens or from a value; newInstance returns a blank one through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NodeValueTag
extends
OperatorBase2<NodeValue>
{

    public NodeValueTag(Token token, IGenericList<Token> values)
    {
        super(TokenType2.VALUE_NODE, token, values);
    }

    @Override
    public TokenListBase<Item<NodeValue>> newInstance()
    {
        return new NodeValueTag();
    }

    private NodeValueTag()
    {
    }

    /**
     * Wraps NodeValue.DEFAULT through the value constructor.
     */
    public static NodeValueTag ofDefault()
    {
        return new NodeValueTag(NodeValue.DEFAULT);
    }

    public NodeValueTag(NodeValue value)
    {
        super(TokenType2.VALUE_NODE, value);
    }
}
