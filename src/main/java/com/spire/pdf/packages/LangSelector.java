package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The :lang() pseudo-class: the language of the element (its own lang attribute or the nearest
 * ancestor's) is the argument or begins with it and a hyphen.
 */
public class LangSelector extends PdfOperator2
{
    public LangSelector(Token token, IGenericList<Token> arguments)
    {
        super(token, arguments);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        if (getArgNames() == null || getArgNames().length == 0)
        {
            return false;
        }
        String wanted = getArgNames()[0];
        XmlNode2 node = context.getElement();
        // The nearest element with a lang attribute decides. Its ancestors are not consulted even
        // when it does not match.
        while (node != null && node.getNodeType() == ItemType2.ELEMENT)
        {
            XmlElement element = (XmlElement) node;
            if (hasAttribute(element, "lang"))
            {
                String lang = getAttribute(element, "lang");
                // For example, wanted "en" matches "EN" and "en-US" but not "eng". The character
                // after the prefix must be a hyphen.
                return lang.equalsIgnoreCase(wanted)
                        || (lang.length() > wanted.length() && lang.charAt(wanted.length()) == '-'
                            && lang.substring(0, wanted.length()).equalsIgnoreCase(wanted));
            }
            node = node.getParentNode();
        }
        return false;
    }
}
