/*
 * Typed operator over one ColorSpaceValue, tagged TYPE_148 and built either from a parsed
 * container token with its offset tokens or directly from a value.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayObject3 extends OperatorBase2<ColorSpaceValue>{


    /**
     * Creates an instance that wraps ColorSpaceValue.DEFAULT.
     */
    public static ArrayObject3 defaultInstance() {
        return new ArrayObject3(ColorSpaceValue.DEFAULT);
    }

    /**
     * Returns an empty instance through the private constructor, with no type tag or value set.
     */
    @Override
    public TokenListBase<Item<ColorSpaceValue>> newInstance() {
        return new ArrayObject3();
    }

    public ArrayObject3(Token container, IGenericList<Token> offsetTokens) {
        super(TokenType2.TYPE_148, container,offsetTokens);
    }

    private ArrayObject3() {
    }

    public ArrayObject3(ColorSpaceValue token) {
        super(TokenType2.TYPE_148, token);
    }

}
