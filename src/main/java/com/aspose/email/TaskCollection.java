/*
 * A collection of ExchangeTask items, built empty or from an iterable.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="ExchangeTask">ExchangeTask</see>
 * 
 */
public class TaskCollection extends Collection<ExchangeTask>
{
	public TaskCollection()
	{
	}

	public TaskCollection(Iterable<ExchangeTask> items)
	{
		// The items are turned into a list first.
		super(IterableConverter.toList(items));
	}
}
