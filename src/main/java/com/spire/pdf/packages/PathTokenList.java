package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Token list whose items are PathToken instances.
 */
public class PathTokenList extends TokenListBase<PathToken>
{
    public static PathTokenList createDefault()
    {
        return new PathTokenList(PathToken.getDefault());
    }

    private PathTokenList()
    {
        super();
    }

    private PathTokenList(final PathToken minToken)
    {
        super(TokenType2.PATH_LIST, minToken);
    }

    public PathTokenList(final Token minToken, final IGenericList<Token> tokens)
    {
        super(TokenType2.PATH_LIST, minToken, tokens);
    }

    @Override
    public TokenListBase<PathToken> newInstance()
    {
        return new PathTokenList();
    }

    @Override
    public PathToken parseValues(final IGenericList<Token> tokens)
    {
        final TokenBuilder tokenBuilder = new TokenBuilder(getToken(), tokens);
        return new PathToken(tokenBuilder.build());
    }
}
