/*
 * Wraps ExchangeMessageInfo items in a typed collection. It can start empty or be filled from any
 * iterable.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="ExchangeMessageInfo">ExchangeMessageInfo</see>
 * 
 */
public class ExchangeMessageInfoCollection extends Collection<ExchangeMessageInfo>
{
	public ExchangeMessageInfoCollection()
	{
	}

	public ExchangeMessageInfoCollection(Iterable<ExchangeMessageInfo> messageInfoEn)
	{
		// The iterable is turned into a list before the base collection gets it.
		super(IterableConverter.toList(messageInfoEn));
	}
}
