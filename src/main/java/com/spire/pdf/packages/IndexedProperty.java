/*
 * Item source holding a single integer object. It exposes that object as one attribute segment
 * with no labels, and can write it as a child element carrying an index attribute and the escaped
 * scaled value.
 */
package com.spire.pdf.packages;

public class IndexedProperty implements ItemSource2
{
	private PdfIntegerObject content;

	public void setContent(PdfIntegerObject value)
	{
		this.content = value;
	}

	@Override
	public Attribute2[] getSegments()
	{
		// Always exactly one segment, even when content is null.
		return new Attribute2[] {new Attribute2("", content)};
	}

	@Override
	public NamedProperty[] getLabels()
	{
		return new NamedProperty[0];
	}

	public void appendTo(ElementNode parent, int index)
	{
		ElementNode li = new ElementNode("");

		// The node is attached to the parent first and then given its index and value attributes.
		parent.addElement(ElementNode.getNode(li));
		li.addAttribute(new Attribute2(Namespace.getString(""), Integer.toString(index)));
		li.addAttribute(new Attribute2(KeywordLookup.getString(""), Escape.escape(this.content.getScaledValue())));
	}

	public PdfIntegerObject getContent()
	{
		return this.content;
	}
}
