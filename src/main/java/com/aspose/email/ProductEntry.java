package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
 * A metered product, as the metering service reports it: its id, name, the catalog it belongs to
 * (size) and its values.
 */
class ProductEntry
{
	/**
	 * Id and size are boxed, so null means not reported. The setters take primitives and cannot
	 * set them back to null.
	 */
	private Long id;
	private String name;
	private Long size;
	/**
	 * Created once and returned live, so callers change the items through getItems.
	 */
	private final List<ItemValue> items = new ArrayList<ItemValue>();

	final Long getId()
	{
		return id;
	}

	final void setId(long id)
	{
		this.id = id;
	}

	final String getName()
	{
		return name;
	}

	final void setName(String name)
	{
		this.name = name;
	}

	final Long getSize()
	{
		return size;
	}

	final void setSize(long size)
	{
		this.size = size;
	}

	final List<ItemValue> getItems()
	{
		return items;
	}
}
