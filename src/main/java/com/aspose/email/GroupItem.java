package com.aspose.email;

/**
 * An item of an item group: a name and its value.
 */
class GroupItem
{
	private final String name;
	private final String value;

	/**
	 * Both parts are fixed once built; either may be null.
	 */
	GroupItem(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	final String getName()
	{
		return this.name;
	}

	final String getValue()
	{
		return this.value;
	}
}
