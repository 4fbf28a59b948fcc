/*
 * A token list of page selections, tagged PAGE_SELECTION_LIST. parseValues builds each item from a
 * token group, and newInstance gives a blank list of the same type.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class PageSelectionList extends TokenListBase<PageSelection>
{
    private PageSelectionList()
    {
    }

    public PageSelectionList(PageSelection token)
    {
        super(TokenType2.PAGE_SELECTION_LIST, token);
    }

    public PageSelectionList(Token token, IGenericList<Token> tokens)
    {
        super(TokenType2.PAGE_SELECTION_LIST, token, tokens);
    }

    @Override
    public PageSelection parseValues(IGenericList<Token> values)
    {
        // Only the first token is read; any further tokens in values are ignored.
        return new PageSelection(values.get_Item(0));
    }

    @Override
    public TokenListBase newInstance()
    {
        return new PageSelectionList();
    }

    /**
     * Holds one nonePages selection rather than no items.
     */
    public static PageSelectionList empty()
    {
        return new PageSelectionList(PageSelection.nonePages());
    }
}
