package com.aspose.email;

/// <summary>
/// The VTODO component of a calendar: its properties and its subcomponents.
/// </summary>
class MapiMessageProperties extends NamedNode2
{
	static final String nodeType = "VTODO";

	private NamedItemList parameters;

	public MapiMessageProperties()
	{
		super(nodeType);
		this.parameters = new NamedItemList();
	}

	public MapiMessageProperties(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
		this.parameters = new NamedItemList();
	}

	public MapiMessageProperties(HeaderFieldCollection properties, NamedItemList parameters)
	{
		super(nodeType, properties);
		this.parameters = parameters;
	}

	/// <summary>
	/// Gets the subcomponents.
	/// </summary>
	public NamedItemList getParameters()
	{
		return this.parameters;
	}

	@Override
	public String toString()
	{
		com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
		builder.append(openToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		builder.append(getProperties());
		builder.append(getParameters());
		builder.append(closeToken);
		builder.append(':');
		builder.append(getName());
		builder.append(HeaderTextUtils.defaultText);
		return builder.toString();
	}
}
