/*
 * A token-list rule tagged TOKEN_212 that carries one Unit value. It can be built from a value,
 * from a token and its value tokens, or empty through newInstance.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Property holding a single {@link Unit} value.
 */
public class SingleValueRule extends OperatorBase2<Unit>
{

    public SingleValueRule(Unit value)
    {
        super(TokenType2.TOKEN_212, value);
    }

    @Override
    public TokenListBase newInstance()
    {
        // Uses the private no-argument constructor, so the new instance gets neither the TOKEN_212
        // tag nor a value from this class.
        return new SingleValueRule();
    }

    public static SingleValueRule createDefault()
    {
        return new SingleValueRule(Unit.DEFAULT);
    }

    public SingleValueRule(Token token, IGenericList<Token> values)
    {
        super(TokenType2.TOKEN_212, token, values);
    }

    private SingleValueRule()

    {
    }
}
