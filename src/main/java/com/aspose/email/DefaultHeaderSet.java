package com.aspose.email;

/**
 * The DTSTAMP property of a calendar component: when the calendar object was written.
 */
class DefaultHeaderSet extends DateTimeField
{
	static final String KEY = "DTSTAMP";

	public DefaultHeaderSet()
	{
		super(KEY);
		setDate(new DateTimeWithZone());
	}

	public DefaultHeaderSet(ParameterCollection parameters, String rawValue)
	{
		super(KEY, parameters);
		this.setValue(rawValue);
	}

	public DefaultHeaderSet(DateTimeBase dateTime)
	{
		super(KEY);
		this.setDate(dateTime);
	}

	/**
	 * A stamp of the time the class is first used.
	 */
	static final DefaultHeaderSet INSTANCE = new DefaultHeaderSet();

	public DefaultHeaderSet(com.aspose.email.system.DateTime dateTime)
	{
		// A UTC kind makes the stamp a UTC time.
		this(new DateTimeWithZone(dateTime.Clone(), dateTime.getKind() == com.aspose.email.system.DateTime.KindUtc));
	}
}
