/*
 * Exposes one text value as an item source with no labels and a single segment that pairs a
 * FieldNames key with the text.
 */
package com.spire.pdf.packages;

public class TextItemSource implements ItemSource2
{

	@Override
	public NamedProperty[] getLabels()
	{
		return new NamedProperty[0];
	}

	private String text;

	@Override
	public Attribute2[] getSegments()
	{
		// The text is read when this is called, so a setText call changes the next result.
		return new Attribute2[] { new Attribute2(FieldNames.get(""), this.text) };
	}

    public String getText()
    {
        return this.text;
    }

	public TextItemSource()
	{
	}

    public TextItemSource(String text)
    {
        this.text = text;
    }
    public void setText(String value)
    {
        this.text = value;
    }
}
