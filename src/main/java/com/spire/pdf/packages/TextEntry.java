/*
 * An entry of type TEXT that keeps its string in its own field, apart from the name passed to the
 * base class, and returns it from getText.
 */
package com.spire.pdf.packages;

/// Entry that holds a text value.
public class TextEntry extends NamedEntity2
{
    private String text;

    @Override
    public String getText()
    {
        return text;
    }

    public TextEntry(String text)
    {
        super("");
        this.text = text;
    }

    @Override
    public EntryType GetType()
    {
        return EntryType.TEXT;
    }
}
