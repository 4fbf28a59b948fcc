package com.spire.pdf.packages;

/**
 * The :checked pseudo-class: a checkbox or radio input with the checked attribute, or a selected option.
 */
public class CheckedSelector extends PdfOperator2
{
    public CheckedSelector(Token token)
    {
        super(token);
    }

    @Override
    public boolean matches(ParseContext context)
    {
        XmlElement element = context.getElement();
        // An input matches only with a type of checkbox or radio; any other input, or one with no
        // type, never matches.
        if (element.getNodeName().equals("input") && hasAttribute(element, "type")
                && (hasAttributeValue(element, "type", "checkbox") || hasAttributeValue(element, "type", "radio")))
        {
            return hasAttribute(element, "checked");
        }
        // For an option, the selected attribute is what counts as checked.
        if (element.getNodeName().equals("option"))
        {
            return hasAttribute(element, "selected");
        }
        return false;
    }
}
