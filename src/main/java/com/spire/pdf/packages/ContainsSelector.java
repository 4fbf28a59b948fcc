package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :contains() pseudo-class: the text of the element (all its descendants' text) holds the
 * argument.
 */
public class ContainsSelector extends PdfOperator2
{
    public ContainsSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // No argument or no element never matches.
        if (getArgNames() == null || getArgNames().length == 0 || context.getElement() == null)
        {
            return false;
        }
        String text = context.getElement().getTextContent();
        // A case-sensitive substring test on the first argument only; further arguments are
        // ignored.
        return text != null && text.contains(getArgNames()[0]);
    }
}
