package com.spire.pdf.packages;

/**
 * The :required pseudo-class: an input with the required attribute (RequiredInputRule is :optional).
 */
public class RequiredSelector extends PdfOperator2
{
    public RequiredSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        // Only input elements match; a required attribute on any other element does not.
        if (!context.getElement().getNodeName().equals("input")) return false;
        return hasAttribute(context.getElement(), "required");
    }
}
