/*
 * Holds a description, a name and a GroupItem array; only the items have a getter, and setItems
 * keeps the array reference it is given.
 */
package com.aspose.email;

class ItemGroup
{		
	final void setDescription(String value)
	{
		this.description = value;
	}

	final void setName(String value)
	{
		this.name = value;
	}
	
	final GroupItem[] getItems()
	{
		return this.items;
	}
	
	final void setItems(GroupItem[] value)
	{
		this.items = value;
	}

	private String description;
	private String name;
	private GroupItem[] items;
}
