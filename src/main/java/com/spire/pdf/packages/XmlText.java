/*
 * Models a text node whose content is its data string. Value, output and cloning all work on that
 * data, and splitText cuts it in two.
 */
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
		// The tail from offset goes into a new node and is then cut from this one: for "abcdef"
		// and offset 2, the new node holds "cdef" and this node keeps "ab".
		XmlText newNode = new XmlText(
			StringHelper.substringFrom(getData(), offset), getOwnerDocument());
		truncate(offset, getData().length() - offset);
		// Requires a parent, since the new node is inserted into that parent next to this one.
		getParentNode().insertBeforeSibling(newNode, this);
		return newNode;
	}

	@Override
	public XmlNode2 cloneNode(boolean deep)
	{
		XmlDocument doc = getOwnerDocument();
		// deep is ignored because a text node has no children to copy; the clone uses the same
		// owner document.
		return new XmlText(getData(), doc);
	}

	@Override
	public void setValue(String value)
	{
		setData(value);
	}

	@Override
	public void writeTo( XmlWriter w)
	{
		// The data goes out through writeRaw; writeContentTo is empty because there is no child
		// content.
		w.writeRaw(getData());
	}

	@Override
	public void writeContentTo( XmlWriter xw)
	{

	}

	@Override
	public ItemType2 getNodeType()
	{
		return ItemType2.TEXT;
	}

	@Override
	public int getXPathNodeType()
	{
		return 4;
	}

	@Override
	public String getValue()
	{
		return getData();
	}

}
