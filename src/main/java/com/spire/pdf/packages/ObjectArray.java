/*
 * Represents an array operator token whose operand tokens are turned into an ArrayValue:
 * parseValues hands the token and its operands to a ValueBuilder and wraps the built items.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectArray extends TokenListBase<ArrayValue> {

    public ObjectArray(Token token, IGenericList<Token> values) {
        super(TokenType2.ARRAY_OPERATOR, token, values);
    }

    private ObjectArray() {
    }

    /**
     * The default instance holds ArrayValue.empty() instead of parsed operands.
     */
    public static ObjectArray createDefault() {
        return new ObjectArray(ArrayValue.empty());
    }

    /**
     * Returns a fresh, empty instance through the private constructor.
     */
    @Override
    public TokenListBase<ArrayValue> newInstance() {
        return new ObjectArray();
    }

    @Override
    public ArrayValue parseValues(IGenericList<Token> values) {
        ValueBuilder builder = new ValueBuilder(getToken(), values);
        Value[] items = builder.build();

        return new ArrayValue(items);
    }

    private ObjectArray(ArrayValue value) {
        super(TokenType2.ARRAY_OPERATOR, value);
    }
}
