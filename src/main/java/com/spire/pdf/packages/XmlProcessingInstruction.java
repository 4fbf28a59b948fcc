/*
 * Holds a processing instruction's target and data. The target is fixed when the node is made,
 * while the data can change through setData or setNodeValue, both of which turn null into an empty
 * string. cloneNode copies both values into a new node of the same owner document, whatever deep
 * is. toString rebuilds the markup and leaves out the space when the data is empty, so an empty
 * instruction with target t prints as <?t?>.
 */
package com.spire.pdf.packages;

/**
 * A processing instruction of the library's XML DOM ({@code <?target data?>}): its name is the
 * target, its value the data.
 */
public class XmlProcessingInstruction extends AbstractDomNode
{
	private final String target;
	private String data;

	public XmlProcessingInstruction(String target, String data, XmlDocument ownerDocument)
	{
		super(ownerDocument);
		this.target = target;
		this.data = data == null ? "" : data;
	}

	public String getTarget()
	{
		return target;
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
		return ItemType2.PROCESSING_INSTRUCTION;
	}

	@Override
	public String getNodeTypeName()
	{
		return target;
	}

	@Override
	public String getNodeName()
	{
		return target;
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
	public String getTextContent()
	{
		return data;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		return new XmlProcessingInstruction(target, data, getOwnerDocument());
	}

	@Override
	public String toString()
	{
		return "<?" + target + (data.length() > 0 ? " " + data : "") + "?>";
	}
}
