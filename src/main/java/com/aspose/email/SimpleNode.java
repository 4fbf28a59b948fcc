package com.aspose.email;

/// <summary>
/// The VFREEBUSY component of a calendar.
/// </summary>
class SimpleNode extends NamedNode2
{
	static final String nodeType = "VFREEBUSY";

	public SimpleNode()
	{
		super(nodeType);
	}

	/**
	 * Builds the component around properties that were already read.
	 */
	public SimpleNode(HeaderFieldCollection properties)
	{
		super(nodeType, properties);
	}
}
