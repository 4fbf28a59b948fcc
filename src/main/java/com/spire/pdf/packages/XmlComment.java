/*
 * Holds a comment's text and gives it out as data, node value and text value alike. Null text is
 * stored as the empty string, so these getters never return null.
 */
package com.spire.pdf.packages;

/**
 * A comment node of the library's XML DOM (<!-- data -->), which XmlDocument.createComment makes;
 * its text content is the data.
 */
public class XmlComment extends AbstractDomNode
{
	private String data;

	public XmlComment(String data, XmlDocument ownerDocument)
	{
		super(ownerDocument);
		this.data = data == null ? "" : data;
	}

	public String getData()
	{
		return data;
	}

	public void setData(String value)
	{
		data = value == null ? "" : value;
	}

	@Override
	public ItemType2 getNodeType()
	{
		return ItemType2.COMMENT;
	}

	@Override
	public String getNodeTypeName()
	{
		return "#comment";
	}

	@Override
	public String getNodeName()
	{
		return "#comment";
	}

	@Override
	public String getNodeValue()
	{
		return data;
	}

	@Override
	public void setNodeValue(String value)
	{
		setData(value);
	}

	@Override
	public String getTextValue()
	{
		return data;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		// The deep flag makes no difference: the copy gets the same data and owner document.
		return new XmlComment(data, getOwnerDocument());
	}
}
