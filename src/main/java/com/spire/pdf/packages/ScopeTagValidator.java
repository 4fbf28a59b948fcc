/*
 * Matches an element by scanning its parent's children backward for the first one whose getPrefix
 * equals the element's getUpperTagName.
 */
package com.spire.pdf.packages;

public class ScopeTagValidator extends PdfOperator2
{
    
    @Override
    public boolean matches(ParseContext context)
    {
        boolean result = false;
        XmlElement node = context.getElement();
        // Without an element parent, the result stays false.
        if(node.getParentNode() != null && node.getParentNode().getNodeType() == ItemType2.ELEMENT)
        {
            String upper_name = node.getUpperTagName();
            XmlElement brother_node = ((XmlElement)node.getParentNode()).getLast();
            while(!StringHelper.equalsWithMode(brother_node.getPrefix(), upper_name, (short)5))
            {
                if((brother_node = brother_node.getStart()) != null)
                    continue;
                // When no sibling matched, brother_node is null and true is kept; otherwise the
                // match must be the element itself.
                result = true;
                break;
            }
            if(brother_node != null)
                result = brother_node.equals(node);
        }
        return result;
    }

    public ScopeTagValidator(Token validNames)
    {
        super(validNames);
    }
}
