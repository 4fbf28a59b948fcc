/*
 * Token list of ItemValue entries tagged ITEM_ARRAY_TYPE, built either from a token and its child
 * tokens or from a single item.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemValueArray extends OperatorBase2<ItemValue>
{
    /**
     * empty() builds its list from EMPTY_ITEM rather than from no items.
     */
    public static ItemValueArray empty()
    {
        return new ItemValueArray(ItemValue.EMPTY_ITEM);
    }

    private ItemValueArray()
    {
    }

    public ItemValueArray(Token token, IGenericList<Token> tokens)
    {
        super(TokenType2.ITEM_ARRAY_TYPE,token,tokens);
    }

    public ItemValueArray(ItemValue item)
    {
        super(TokenType2.ITEM_ARRAY_TYPE,item);
    }

    @Override
    public TokenListBase<Item<ItemValue>> newInstance()
    {
        // newInstance returns a blank list through the private constructor, so outside code can
        // only build one from a token or an item.
        return new ItemValueArray();
    }
}
