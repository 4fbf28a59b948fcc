/*
 * An operator node over TokenValue, tagged OPERATOR. It is built either from a token with its
 * operand list or from a single value. createInstance returns an empty one from the private
 * constructor, and defaultValue wraps TokenValue.DEFAULT.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenOperand extends OperatorBase2<TokenValue> {
    @Override
    public ParserBase<TypedNode<TokenValue>> createInstance() {
            return new TokenOperand();
    }

    public static TokenOperand defaultValue() {
            return new TokenOperand(TokenValue.DEFAULT);
    }

    private TokenOperand() {
    }

    public TokenOperand(Token token, IGenericList<Token> values) {
            super(TokenType2.OPERATOR, token, values);
    }

    public TokenOperand(TokenValue value) {
            super(TokenType2.OPERATOR, value);
    }
}
