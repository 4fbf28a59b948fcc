package com.aspose.email;

/// <summary>
/// The VJOURNAL component of a calendar.
/// </summary>
class StringType extends NamedNode2
{
	/**
	 * The component name both constructors pass to the base node.
	 */
	static final String nodeType = "VJOURNAL";

	public StringType()
	{
		super(nodeType);
	}

	public StringType(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
	}
}
