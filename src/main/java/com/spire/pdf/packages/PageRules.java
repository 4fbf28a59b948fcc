/*
 * Holds a PageRange under the PAGE_RANGE token type, built from a token list or from a ready
 * range; parseValues turns tokens into a PageRange, and newInstance gives an empty instance
 * through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

/**
 * A value under its token type.
 */
public class PageRules extends TokenListBase<PageRange> {
    private PageRules() {
    }

    public PageRules(Token token, IGenericList<Token> tokens) {
        super(TokenType2.PAGE_RANGE, token, tokens);
    }

    public PageRules(PageRange value) {
        super(TokenType2.PAGE_RANGE, value);
    }

    /**
     * The default wraps a range parsed from an empty token list.
     */
    public static PageRules createDefault() {
        return new PageRules(new PageRange(new List<Token>()));
    }

    @Override
    public PageRange parseValues(IGenericList<Token> tokens) {
        return new PageRange(tokens);
    }

    @Override
    public TokenListBase<PageRange> newInstance() {
        return new PageRules();
    }
}
