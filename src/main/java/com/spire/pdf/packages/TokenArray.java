/*
 * A token of type ARRAY whose operand tokens are parsed into a SizeSpec by parseValues. create()
 * builds one around SizeSpec.createAuto(). newInstance() returns a fresh empty instance through
 * the private no-argument constructor, for TokenListBase to fill.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenArray extends TokenListBase<SizeSpec>
{

    public TokenArray(Token pos, IGenericList<Token> operands)
    {
        super(TokenType2.ARRAY, pos, operands);
    }

    public TokenArray(SizeSpec element)
    {
        super(TokenType2.ARRAY, element);
    }

    @Override
    public SizeSpec parseValues(IGenericList<Token> operands)
    {
        return new SizeSpec(operands);
    }

    public static TokenArray create()
    {
        return new TokenArray(SizeSpec.createAuto());
    }

    private TokenArray()
    {
    }

    @Override
    public TokenListBase<SizeSpec> newInstance()
    {
        return new TokenArray();
    }

}
