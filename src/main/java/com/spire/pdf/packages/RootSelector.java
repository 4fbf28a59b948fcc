package com.spire.pdf.packages;

/**
 * The :root pseudo-class: the element that has no parent element (the document's root).
 */
public class RootSelector extends PdfOperator2
{
    public RootSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // An element whose parent is the document node, not an element, also matches.
        return element.getParentNode() == null || element.getParentNode().getNodeType() != ItemType2.ELEMENT;
    }
}
