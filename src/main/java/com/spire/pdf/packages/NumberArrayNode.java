/*
 * Token-list node of type NUMBER_ARRAY. It is built either from a token with its value tokens or
 * from a ready NumberArrayValue, and empty() wraps NumberArrayValue.DEFAULT. newInstance returns a
 * node made by the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NumberArrayNode extends OperatorBase2<NumberArrayValue>
{
    public static NumberArrayNode empty() {
        return new NumberArrayNode(NumberArrayValue.DEFAULT);
    }
    
    public NumberArrayNode(final Token token, final IGenericList<Token> values) {
        super(TokenType2.NUMBER_ARRAY, token, values);
    }
    
    private NumberArrayNode() {
    }
    
    public NumberArrayNode(final NumberArrayValue value) {
        super(TokenType2.NUMBER_ARRAY, value);
    }
    
    @Override
    public TokenListBase<Item<NumberArrayValue>> newInstance() {
        return new NumberArrayNode();
    }
}
