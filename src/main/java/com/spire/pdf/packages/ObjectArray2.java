/*
 * Token-list node for object arrays: both public constructors pass TokenType2.OBJECT_ARRAY to
 * OperatorBase2, one with a value and one with a token and its token list. newInstance returns a
 * blank node through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectArray2
        extends OperatorBase2<ObjectArrayValue> {

    public ObjectArray2(ObjectArrayValue value) {
        super(TokenType2.OBJECT_ARRAY, value);
    }

    private ObjectArray2() {
    }

    public static ObjectArray2 createDefault() {
        return new ObjectArray2(ObjectArrayValue.DEFAULT);
    }

    public ObjectArray2(Token token, IGenericList<Token> values) {
        super(TokenType2.OBJECT_ARRAY, token, values);
    }

    @Override
    public TokenListBase<Item<ObjectArrayValue>> newInstance() {
        return new ObjectArray2();
    }
}
