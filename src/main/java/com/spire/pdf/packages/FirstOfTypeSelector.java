package com.spire.pdf.packages;

/**
 * The :first-of-type pseudo-class: no element of the same name comes before the element among its siblings.
 */
public class FirstOfTypeSelector extends PdfOperator2
{
    public FirstOfTypeSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // The root and any element without an element parent never match.
        if (element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2.ELEMENT)
        {
            return false;
        }
        // Walks the getStart chain. The first sibling that compares equal under equalsWithMode
        // ends the walk with false.
        for (XmlElement sibling = element.getStart(); sibling != null; sibling = sibling.getStart())
        {
            if (StringHelper.equalsWithMode(sibling.getPrefix(), element.getPrefix(), (short)5))
            {
                return false;
            }
        }
        return true;
    }
}
