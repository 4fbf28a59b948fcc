/*
 * Builds a style element from text: it takes the value of a style attribute when the text mentions
 * one, and otherwise uses the text as it is, then appends the result as a single EmptyName child.
 */
package com.spire.pdf.packages;

public class StyledTextBlock
    extends StyleElement
{
    private void addContent(String contents)
    {
        String valueContent = contents;
        // The match uses a lowercased copy of the text, but the value is extracted from the
        // unaltered text, so "STYLE" is also found.
        if (StringUtil.toLowerCulture(valueContent, ContextHolder.getCurrentCulture()).contains("style"))
        {
            valueContent = TagAttributes.extractTagValue(contents, "style");
        }

        this.appendChild(new EmptyName(valueContent));
    }

    public StyledTextBlock(XmlNode2 node)
    {

        String value = node.getInnerXml();
        String newValue = StringUtil.toLowerCulture(value, ContextHolder.getCurrentCulture());

        // The inner XML is lowercased first, so the extracted value is lowercase too.
        addContent(newValue);
    }

    public StyledTextBlock(StringValue contents)
    {

        // The text passed on is the current culture's string form converted through
        // StringValue.convert.
        String value = StringValue.convert(String.valueOf(ContextHolder.getCurrentCulture()));


        addContent(value);
    }
}
