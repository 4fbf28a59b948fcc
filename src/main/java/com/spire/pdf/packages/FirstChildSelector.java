package com.spire.pdf.packages;

/**
 * The :first-child pseudo-class: an element with a parent element and no element before it.
 */
public class FirstChildSelector extends PdfOperator2
{
    public FirstChildSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // An element without an element parent, such as the root, never matches.
        if (element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2.ELEMENT)
        {
            return false;
        }
        return element.getStart() == null;
    }
}
