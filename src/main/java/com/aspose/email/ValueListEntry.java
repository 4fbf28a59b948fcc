package com.aspose.email;

class ValueListEntry
{
	/**
	 * Values of the entry.
	 */
	private NamedValueList list;

	/**
	 * Gets the values.
	 *
	 */
	final NamedValueList getList()
	{
		return list;
	}

	/**
	 * Sets the values.
	 *
	 */
	final void setList(NamedValueList value)
	{
		list = value;
	}

	/**
	 * Path of the entry.
	 */
	private String path;

	/**
	 * Sets the path.
	 *
	 */
	final void setPath(String value)
	{
		path = value;
	}

	/**
	 * Name of the entry.
	 */
	private String name;
	
	/**
	 * Gets the name.
	 *
	 */
	final String getName()
	{
		return name;
	}
	
	/**
	 * Sets the name.
	 *
	 */
	final void setName(String value)
	{
		name = value;
	}
	
}
