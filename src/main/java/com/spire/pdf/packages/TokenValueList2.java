/*
 * A token of type VALUE_LIST, built either from a keyword or from a token and its values;
 * newInstance returns an empty one through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenValueList2 extends OperatorBase2<ValueKeyword>
{
    public TokenValueList2(ValueKeyword value)
    {
        super(TokenType2.VALUE_LIST, value);
    }

    public static TokenValueList2 createDefault()
    {
        return new TokenValueList2(ValueKeyword.DEFAULT);
    }

    public TokenValueList2(Token token, IGenericList<Token> values)
    {
        super(TokenType2.VALUE_LIST, token, values);
    }

    private TokenValueList2()
    {
        super();
    }

    @Override
    public TokenListBase<Item<ValueKeyword>> newInstance()
    {
        return new TokenValueList2();
    }
}
