/*
 * Keeps per-day working hours in order; one constructor starts empty, the other hands the base
 * collection the items of an iterable, turned into a list.
 */
package com.aspose.email;

import com.aspose.email.system.collections.objectmodel.Collection;

/**
 * Represents collection of <see cref="ExchangeUserWorkingHours">ExchangeUserWorkingHours</see>
 * 
 */
public class ExchangeUserWorkingHoursCollection extends Collection<ExchangeUserWorkingHours>
{
	public ExchangeUserWorkingHoursCollection()
	{
	}

	public ExchangeUserWorkingHoursCollection(Iterable<ExchangeUserWorkingHours> items)
	{
		super(IterableConverter.toList(items));
	}
}
