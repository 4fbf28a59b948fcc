package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TokenArray extends ParserBase<SizeSpec>
{

    public TokenArray(Token pos, IGenericList<Token> operands)
    {
        super(TokenType.ARRAY, pos, operands);
    }

    public TokenArray(SizeSpec element)
    {
        super(TokenType.ARRAY, element);
    }

    @Override
    public SizeSpec createFrom(IGenericList<Token> operands)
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
    public ParserBase<SizeSpec> createEmpty()
    {
        return new TokenArray();
    }

}
