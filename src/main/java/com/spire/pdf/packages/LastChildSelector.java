package com.spire.pdf.packages;

/**
 * The :last-child pseudo-class: an element with a parent element and no element after it.
 */
public class LastChildSelector extends PdfOperator2
{
    public LastChildSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // A root element, whose parent is not an element, never matches.
        if (element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2.ELEMENT)
        {
            return false;
        }
        return element.getEnd() == null;
    }
}
