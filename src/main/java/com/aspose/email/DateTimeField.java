package com.aspose.email;

/**
 * A date-time property of a calendar component (DTSTART, DTEND, CREATED, LAST-MODIFIED, DTSTAMP...).
 */
abstract class DateTimeField extends HeaderField
{
	/**
	 * Name of the start date-time property of a calendar component.
	 */
	static final String DATE_KIND = "DTSTART";

	private DateTimeBase date;

	protected DateTimeField(String name)
	{
		super(name);
	}

	protected DateTimeField(String name, ParameterCollection parameters)
	{
		super(name, parameters);
	}

	public DateTimeBase getDate()
	{
		return this.date;
	}

	public void setDate(DateTimeBase value)
	{
		this.date = value;
	}

	/**
	 * The time zone parameter (TZID) of the value, or null when it has none.
	 */
	public TzidParameter getTimeZoneParameter()
	{
		BaseName parameter = this.getParameter(TzidParameter.NAME);
		// A TZID held as another parameter type is wrapped in a new TzidParameter carrying its
		// value. The wrapper is not stored back in the parameters.
		if (parameter == null || parameter instanceof TzidParameter)
		{
			return (TzidParameter) parameter;
		}
		return new TzidParameter(parameter.getValue());
	}

	/**
	 * Sets the time zone of the value: its identifier becomes the TZID parameter.
	 */
	public void setTimeZone(IdentityInfo zone)
	{
		// zone must not be null.
		this.getParameters().replace(new TzidParameter(zone.getUniqueId()));
	}

	public void setDateValue(DateTimeBase value)
	{
		this.setDate(value);
	}

	/**
	 * Sets the value to a date and time with its time zone.
	 */
	protected void applyOptions(DateTimeWithZone value)
	{
		this.setDate(value);
	}

	/**
	 * Whether the value is a UTC time (written with the Z suffix).
	 */
	public boolean isUtc()
	{
		// Only a DateTimeWithZone can count as UTC; any other DateTimeBase value never does.
		return this.date instanceof DateTimeWithZone && ((DateTimeWithZone) this.date).isAdjusted();
	}

	/**
	 * Sets the value to a date and time; a UTC time is written as such.
	 */
	public void setDateTime(com.aspose.email.system.DateTime value)
	{
		// The UTC kind (1) makes the value a UTC time. Every other kind is written as local time.
		this.setDate(new DateTimeWithZone(value.Clone(), value.getKind() == 1L));
	}

	/**
	 * Sets the value to a date and time, written as a UTC time when utc is true.
	 */
	public void setDateTime(com.aspose.email.system.DateTime value, boolean utc)
	{
		this.setDate(new DateTimeWithZone(value.Clone(), utc));
	}

	/**
	 * Sets the time zone the value is given in.
	 */
	public void applyUpdate(IdentityInfo timeZone)
	{
		if (this.date instanceof DateTimeWithZone)
		{
			((DateTimeWithZone) this.date).setTimeZone(timeZone);
		}
		else
		{
			// With no value yet, the current time becomes the date.
			this.date = new DateTimeWithZone(this.date == null ? com.aspose.email.system.DateTime.getNow() : this.date.getDateTime(), timeZone);
		}
	}

	@Override
	protected String getValue()
	{
		return this.date == null ? null : this.date.toString();
	}

	@Override
	protected void setValue(String value)
	{
		// A null string clears the value; any other string is parsed.
		this.date = value == null ? null : new DateTimeWithZone(value);
	}
}
