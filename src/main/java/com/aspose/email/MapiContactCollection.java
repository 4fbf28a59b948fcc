/*
 * A collection of MapiContact items, created either empty or filled, in iteration order, from any
 * iterable of contacts passed to the second constructor.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="MapiContact">MapiContact</see>
 * 
 */
public class MapiContactCollection extends Collection<MapiContact>
{
	public MapiContactCollection()
	{
	}

	public MapiContactCollection(Iterable<MapiContact> items)
	{
		super(IterableConverter.toList(items));
	}
}
