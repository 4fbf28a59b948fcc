/*
 * Decides whether the context's element matches. It fails unless the element's parent is an
 * element node. It then walks the chain reached through getStart and the chain reached through
 * getEnd, and fails on the first node whose prefix equals the element's under
 * StringHelper.equalsWithMode.
 */
package com.spire.pdf.packages;

/**
 * The :only-of-type pseudo-class: no sibling of the element has the same name.
 */
public class OnlyOfTypeSelector extends PdfOperator2
{
    public OnlyOfTypeSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // An element with no parent, or with a parent that is not an ELEMENT node, never matches.
        if (element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2.ELEMENT)
        {
            return false;
        }
        // Each loop returns at its first hit, so one equal prefix on either chain is enough to
        // fail.
        for (XmlElement sibling = element.getStart(); sibling != null; sibling = sibling.getStart())
        {
            if (StringHelper.equalsWithMode(sibling.getPrefix(), element.getPrefix(), (short)5))
            {
                return false;
            }
        }
        for (XmlElement sibling = element.getEnd(); sibling != null; sibling = sibling.getEnd())
        {
            if (StringHelper.equalsWithMode(sibling.getPrefix(), element.getPrefix(), (short)5))
            {
                return false;
            }
        }
        return true;
    }
}
