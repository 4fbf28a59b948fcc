/*
 * Specializes TokenListBase for path lists: instances built with a minimum token are tagged
 * TokenType2.PATH_LIST, and each group of parsed tokens becomes a SequenceValue2.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Token list whose items are SequenceValue2 instances.
 */
public class PathTokenList extends TokenListBase<SequenceValue2>
{
    /**
     * Seeds the list with an empty SequenceValue2 as its minimum token.
     */
    public static PathTokenList createDefault()
    {
        return new PathTokenList(SequenceValue2.createEmpty());
    }

    private PathTokenList()
    {
        super();
    }

    private PathTokenList(final SequenceValue2 minToken)
    {
        super(TokenType2.PATH_LIST, minToken);
    }

    public PathTokenList(final Token minToken, final IGenericList<Token> tokens)
    {
        super(TokenType2.PATH_LIST, minToken, tokens);
    }

    /**
     * Creates a fresh list through the private no-argument constructor, leaving setup to the base
     * class.
     */
    @Override
    public TokenListBase<SequenceValue2> newInstance()
    {
        return new PathTokenList();
    }

    @Override
    public SequenceValue2 parseValues(final IGenericList<Token> tokens)
    {
        // The builder combines this list's own token with the incoming tokens before wrapping the
        // result.
        final SequenceBuilder tokenBuilder = new SequenceBuilder(getToken(), tokens);
        return new SequenceValue2(tokenBuilder.build());
    }
}
