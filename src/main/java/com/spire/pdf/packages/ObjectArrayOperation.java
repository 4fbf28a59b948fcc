/*
 * Token-list operation of type OBJECT_ARRAY whose values are decoded into an ObjectArray.
 * parseValues passes the token and its values to an ObjectArrayDecoder and wraps the result. The
 * constructors hand tokens or a ready ObjectArray to TokenListBase, and newInstance supplies an
 * empty copy through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectArrayOperation extends TokenListBase<ObjectArray> {
    public ObjectArrayOperation(Token token, IGenericList<Token> values) {
        super(TokenType2.OBJECT_ARRAY, token, values);
    }

    @Override
    public ObjectArray parseValues(IGenericList<Token> values) {
        ObjectArrayDecoder decoder = new ObjectArrayDecoder(getToken(), values);

        // decodeAll runs before getResult, which reads the decoded output.
        decoder.decodeAll();
        ObjectArray objectArray = new ObjectArray(decoder.getResult());
        // A negative weight is only reported; the decoded array is still returned.
        if (objectArray.getFirst().getWeight() < 0.0f) {
            try {
                throw new ParseException2(decoder.getResult());
            } catch (ParseException2 e) {
                e.printStackTrace();
            }
        }
        return objectArray;

    }
    public ObjectArrayOperation(ObjectArray value) {
        super(TokenType2.OBJECT_ARRAY, value);
    }

    public ObjectArrayOperation(Token token, Token[] values) {
        super(TokenType2.OBJECT_ARRAY, token, values);
    }

    @Override
    public TokenListBase<ObjectArray> newInstance() {
        // The private no-argument constructor sets no type or values.
        return new ObjectArrayOperation();
    }

    private ObjectArrayOperation() {
    }

    public static ObjectArrayOperation createEmpty() {
        return new ObjectArrayOperation(ObjectArray.createEmpty());
    }
}
