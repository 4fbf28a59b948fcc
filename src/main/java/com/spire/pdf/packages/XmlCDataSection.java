/*
 * Holds a CDATA section's text and gives it out as data, node value and text value alike. Null
 * text is stored as the empty string, so these getters never return null.
 */
package com.spire.pdf.packages;

/**
 * A CDATA section of the library's XML DOM (<![CDATA[data]]>), which XmlDocument.createCDATASection makes;
 * its text content is the data.
 */
public class XmlCDataSection extends AbstractDomNode
{
	private String data;

	public XmlCDataSection(String data, XmlDocument ownerDocument)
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
		return ItemType2.CDATA_SECTION;
	}

	@Override
	public String getNodeTypeName()
	{
		return "#cdata-section";
	}

	@Override
	public String getNodeName()
	{
		return "#cdata-section";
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
		return new XmlCDataSection(data, getOwnerDocument());
	}
}
