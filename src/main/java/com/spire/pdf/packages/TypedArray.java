/*
 * Creates list tokens tagged as array tokens, either from a leading token plus its values, or from
 * an item kind alone, where empty uses ItemKind.ARRAY. newInstance returns a fresh instance
 * through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedArray extends OperatorBase2<ItemKind>
{

    public TypedArray(Token token, IGenericList<Token> values)
    {
        super(TokenType2.ARRAY_TOKEN, token, values);
    }

    public TypedArray(ItemKind value)
    {
        super(TokenType2.ARRAY_TOKEN, value);
    }

    public static TypedArray empty()
    {
        return new TypedArray(ItemKind.ARRAY);
    }

    private TypedArray()
    {
    }

    @Override
    public TokenListBase<Item<ItemKind>> newInstance()
    {
        return new TypedArray();
    }
}
