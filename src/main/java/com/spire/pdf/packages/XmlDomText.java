package com.spire.pdf.packages;

/**
 * A text node of the library's XML DOM: the character data between markup, which
 * {@link XmlDocument#createTextNode} makes and element values are written as.
 */
public class XmlDomText extends AbstractDomNode
{
	private String data;

	public XmlDomText(String data, XmlDocument ownerDocument)
	{
		super(ownerDocument);
		this.data = data == null ? "" : data;
	}

	public String getData()
	{
		return data;
	}

	/** Adds the text at the end of the node's data. */
	public void appendData(String text)
	{
		if (text != null)
		{
			// Unlike setNodeValue, appending does not notify the document's change listeners.
			data = data + text;
		}
	}

	@Override
	public ItemType2 getNodeType()
	{
		return ItemType2.TEXT;
	}

	@Override
	public String getNodeTypeName()
	{
		return "#text";
	}

	@Override
	public String getNodeName()
	{
		return "#text";
	}

	@Override
	public String getNodeValue()
	{
		return data;
	}

	@Override
	public void setNodeValue(String value)
	{
		data = value == null ? "" : value;
		// Listeners hear of the change only when documentOf finds a document for this node.
		XmlDocument document = XmlNode2.documentOf(this);
		if (document != null)
		{
			document.notifyListeners(document.changeListeners, this);
		}
	}

	@Override
	public String getTextValue()
	{
		return data;
	}

	@Override
	public String getTextContent()
	{
		return data;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		// The deep flag is ignored. The copy carries only the data and the owner document.
		return new XmlDomText(data, getOwnerDocument());
	}
}
