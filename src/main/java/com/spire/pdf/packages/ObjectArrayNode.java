/*
 * Token-list node of type OBJECT_ARRAY. It is built either from a token with its value tokens or
 * from a ready ObjectArrayValue, and empty() wraps ObjectArrayValue.DEFAULT. newInstance returns a
 * node made by the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ObjectArrayNode extends OperatorBase2<ObjectArrayValue>
{
    @Override
    public TokenListBase newInstance() {
        return new ObjectArrayNode();
    }
    
    public ObjectArrayNode(final ObjectArrayValue value) {
        super(TokenType2.OBJECT_ARRAY, value);
    }
    
    public static ObjectArrayNode empty() {
        return new ObjectArrayNode(ObjectArrayValue.DEFAULT);
    }
    
    public ObjectArrayNode(final Token encodedText2, final IGenericList<Token> list) {
        super(TokenType2.OBJECT_ARRAY, encodedText2, list);
    }
    
    private ObjectArrayNode() {
    }
}
