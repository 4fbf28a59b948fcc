package com.aspose.email;

import java.util.ArrayList;
import java.util.List;

/**
 * A catalog of metered products, as the metering service reports it.
 */
class BatchRequestCatalog
{
	private Long id;
	private String name;
	private final List<ProductEntry> items = new ArrayList<ProductEntry>();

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

	final List<ProductEntry> getItems()
	{
		return items;
	}
}
