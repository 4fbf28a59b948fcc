package com.spire.pdf.packages;

/**
 * The :read-only pseudo-class: an input with the readonly attribute (EditableInputFilter is :read-write).
 */
public class ReadOnlySelector extends PdfOperator2
{
    public ReadOnlySelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Only input elements match, and only by presence of the attribute; its value is not
        // checked.
        if (context.getElement().getNodeName().equals("input"))
        {
            return hasAttribute(context.getElement(), "readonly");
        }
        return false;
    }
}
