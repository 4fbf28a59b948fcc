/*
 * Represents an array token whose values are held in a TokenValueList. It can be built from a
 * token and its raw values or from an existing list, and parseValues wraps raw values in a list
 * tied to this object's token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ArrayObject2 extends TokenListBase<TokenValueList> {
    /**
     * Starts the array from the default value list rather than leaving its contents unset.
     */
    public static ArrayObject2 createEmpty() {
        return new ArrayObject2(TokenValueList.defaultList());
    }

    private ArrayObject2() {
    }

    public ArrayObject2(Token token, IGenericList<Token> values) {
        super(TokenType2.ARRAY, token, values);
    }

    public ArrayObject2(TokenValueList array) {
        super(TokenType2.ARRAY, array);
    }

    @Override
    public TokenValueList parseValues(IGenericList<Token> values) {
        return new TokenValueList(getToken(), values);
    }

    @Override
    public TokenListBase newInstance() {
        // Returns a blank instance through the private constructor, with no type or values set
        // here.
        return new ArrayObject2();
    }
}
