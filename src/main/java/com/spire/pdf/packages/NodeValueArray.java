package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NodeValueArray extends OperatorBase2<NodeValue>
{
    public static NodeValueArray empty()
    {
        return new NodeValueArray(NodeValue.EMPTY_NODE);
    }

    private NodeValueArray()
    {
    }

    public NodeValueArray(Token token, IGenericList<Token> tokens)
    {
        super(TokenType2.ARRAY_TYPE,token,tokens);
    }

    public NodeValueArray(NodeValue item)
    {
        super(TokenType2.ARRAY_TYPE,item);
    }

    @Override
    public TokenListBase<Item<NodeValue>> newInstance()
    {
        return new NodeValueArray();
    }
}
