/*
 * Defines a LIST-kind operator over TypeRef items. createDefault builds one around
 * TypeRef.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueList3 extends OperatorBase2<TypeRef>
{
    public static ValueList3 createDefault()
    {
        return new ValueList3(TypeRef.DEFAULT);
    }
    
    public ValueList3(Token token, IGenericList<Token> items)
    {
        super(TokenType2.LIST, token, items);
    }
    
    public ValueList3(TypeRef item)
    {
        super(TokenType2.LIST, item);
    }

    /**
     * Used by newInstance.
     */
    private ValueList3()
    {
    }

    /**
     * Returns a fresh instance from the no-argument constructor, which sets no token or items.
     */
    @Override
    public TokenListBase<Item<TypeRef>> newInstance()
    {
        return new ValueList3();
    }
}
