/*
 * A VALUE_LIST token list typed to ValueKeyword, built from a single keyword or from a token plus
 * its values.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueTokenList2 extends OperatorBase2<ValueKeyword> {

    public ValueTokenList2(ValueKeyword value) {
        super(TokenType2.VALUE_LIST, value);
    }

    public ValueTokenList2(Token token, IGenericList<Token> values) {
        super(TokenType2.VALUE_LIST, token, values);
    }

    private ValueTokenList2() {

    }

    public static ValueTokenList2 createDefault() {
        return new ValueTokenList2(ValueKeyword.DEFAULT);
    }

    @Override
    public TokenListBase<Item<ValueKeyword>> newInstance() {
        // Returns an empty instance of the same type through the private constructor.
        return new ValueTokenList2();
    }

}
