package com.aspose.email;

/**
 * Represents a calendar event of a user's free/busy information: when it takes place, how it
 * shows the user's time, and its subject and location where the user shares them.
 */
public class ExchangeCalendarEvent
{
	/**
	 * Null until set, as are subject and location.
	 */
	private DateRange duration;
	/**
	 * 0 until set; the values follow the numbering on getBusyType.
	 */
	private int busyType;
	private String subject;
	private String location;

	/**
	 * Gets the start and end of the event.
	 */
	public final DateRange getDuration()
	{
		return duration;
	}

	/**
	 * Setters are package-private: users only read events, and this package fills them.
	 */
	final void setDuration(DateRange value)
	{
		duration = value;
	}

	/**
	 * Gets how the event shows the user's time (0 busy, 1 free, 2 no data, 3 out of office,
	 * 4 tentative, 5 working elsewhere).
	 */
	public final int getBusyType()
	{
		return busyType;
	}

	final void setBusyType(int value)
	{
		busyType = value;
	}

	/**
	 * Gets the subject of the event, where the user shares it.
	 */
	public final String getSubject()
	{
		return subject;
	}

	final void setSubject(String value)
	{
		subject = value;
	}

	/**
	 * Gets the location of the event, where the user shares it.
	 */
	public final String getLocation()
	{
		return location;
	}

	final void setLocation(String value)
	{
		location = value;
	}
}
