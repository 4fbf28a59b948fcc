package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :nth-last-child() pseudo-class: NthSelector counting the siblings from the last.
 */
public class NthLastChildSelector extends NthSelector
{
    public NthLastChildSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Only the counting end differs from :nth-child; the arguments are handed to NthSelector.
        return matchesNth(context.getElement(), NthType.CHILD, NthDirection.FROM_END);
    }
}
