/*
 * An XML child node holding a name and a text. The name is validated once on construction. Inner
 * text and value both read and write the same text field, and writeTo emits name and text in one
 * writer call.
 */
package com.spire.pdf.packages;

public class XmlTextNode extends XmlChildNode
{
	
	private String name;
	
	private String text;
	
	@Override
	public int getNodeType()
	{
		return 7;
	}

	@Override
	public int getXPathNodeType()
	{
		return 7;
	}
	
	@Override
	public String getInnerText()
	{
		return getText();
	}
	
	@Override
	public void setInnerText(String value)
	{
		setText(value);
	}

	/**
	 * The deep flag is not used: the copy always takes the name, text and owner document.
	 */
	@Override
	public XmlNode cloneNode(boolean deep)
	{
		return new XmlTextNode(name, text, getOwnerDocument());
	}
	
	@Override
	public void writeTo(XmlWriter w)
	{
		w.writeNode(getName(), getText());
	}
	
	@Override
	public String getLocalName()
	{
		return getName();
	}

	@Override
	public void writeContentTo(XmlWriter w)
	{}

	@Override
	public String getName()
	{
		return name;
	}

	public String getNodeName()
	{
		return name;
	}
	
	public String getText()
	{
		return text;
	}

	public XmlTextNode(String name, String text, XmlDocument doc)
	{
		super(doc);
		ElementFactory2.validateName(name);
		if (text == null)
		{
			// A null text becomes the empty-string constant, so getText returns null only after
			// setText(null).
			text = StringConstants.EMPTY_STRING;
		}
		this.name = name;
		this.text = text;
	}

	public void setText(String value)
	{
		text = value;
	}

	@Override
	public String getValue()
	{
		return text;
	}

	@Override
	public void setValue(String value)
	{
		// Only setValue enforces read-only; setText and setInnerText change the text without this
		// check.
		if (isReadOnly())
		{
			throw new ConfigException(XmlMessages.getString(""));
		}
		text = value;
	}
}
