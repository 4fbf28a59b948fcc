/*
 * Holds ExchangeCalendarEvent items; it starts either empty or from the items of an iterable.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="ExchangeCalendarEvent">ExchangeCalendarEvent</see>
 * 
 */
public class ExchangeCalendarEventCollection extends Collection<ExchangeCalendarEvent>
{
	public ExchangeCalendarEventCollection()
	{
	}

	public ExchangeCalendarEventCollection(Iterable<ExchangeCalendarEvent> items)
	{
		// IterableConverter turns the iterable into a list, and the base collection starts from
		// that list.
		super(IterableConverter.toList(items));
	}
}
