package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :nth-last-of-type() pseudo-class: NthSelector counting the siblings of the element's name from the last.
 */
public class NthLastOfTypeSelector extends NthSelector
{
    public NthLastOfTypeSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Both the counting end and the kind of sibling counted differ from :nth-child.
        return matchesNth(context.getElement(), NthType.OF_TYPE, NthDirection.FROM_END);
    }
}
