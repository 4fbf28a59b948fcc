package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :nth-of-type() pseudo-class: NthSelector counting only the siblings of the element's name.
 */
public class NthOfTypeSelector extends NthSelector
{
    public NthOfTypeSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Counts from the first sibling, like :nth-child, but only over siblings of the same name.
        return matchesNth(context.getElement(), NthType.OF_TYPE, NthDirection.FROM_START);
    }
}
