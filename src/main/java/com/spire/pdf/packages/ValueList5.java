/*
 * A VALUE_LIST token list over TokenValue items. Every public constructor passes that type to
 * OperatorBase2, createDefault starts the list from a fresh TokenValue, and newInstance returns an
 * empty list built by the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ValueList5
        extends OperatorBase2<TokenValue>
{

    public ValueList5(Token __conformance, IGenericList<Token> currentTokenValue)
    {
        super(TokenType2.VALUE_LIST, __conformance, currentTokenValue);
    }

    public static ValueList5 createDefault()
    {
        return new ValueList5(TokenValue.create());
    }


    /**
     * Leaves all setup to OperatorBase2's no-argument constructor; only newInstance uses it.
     */
    private ValueList5()
    {
    }

    @Override
    public TokenListBase newInstance()
    {
        return new ValueList5();
    }

    public ValueList5(TokenValue currentTokenValue)
    {
        super(TokenType2.VALUE_LIST, currentTokenValue);
    }

}
