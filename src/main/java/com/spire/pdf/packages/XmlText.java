package com.spire.pdf.packages;

public class XmlText extends AbstractNode
{

	@Override
	public XmlNode2 getParentNode()
	{
		return super.getParentNode();
	}

	@Override
	public String getLocalName()
	{
		return TagNames.decodeString("");
	}

	@Override
	public String getName()
	{
		return NameUtil.decodeString("");
	}

	public XmlText(String text, XmlDocument doc)
		{
		super(text, doc);
	}


	public XmlText splitText(int offset)
	{
		XmlText newNode = getOwnerDocument().createText(
			StringHelper.substringFrom(getText(), offset));
		truncate(offset, getText().length() - offset);
		getParentNode().insertAfter(newNode, this);
		return newNode;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		XmlDocument doc = getOwnerDocument();
		return doc.createText(getText());
	}

	@Override
	public void setValue(String value)
	{
		assignValue(value);
	}

	@Override
	public void writeTo( XmlWriter w)
	{
		w.writeRaw(getText());
	}

	@Override
	public void writeContentTo( XmlWriter xw)
	{

	}

	@Override
	public int getNodeType()
	{
		return 3;
	}

	@Override
	public int getXPathNodeType()
	{
		return 4;
	}

	@Override
	public String getValue()
	{
		return getText();
	}

}
