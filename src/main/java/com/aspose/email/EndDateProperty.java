package com.aspose.email;

import com.aspose.email.system.DateTime;

/**
 * The value of a date-time property of a calendar component (such as DTSTART, DUE or DTEND),
 * with its time zone.
 */
class EndDateProperty extends DateTimeWithZone
{
	public EndDateProperty(DateTime value)
	{
		// Adds no state or behaviour to DateTimeWithZone.
		super(value);
	}
}
