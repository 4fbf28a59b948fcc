package com.aspose.email;

/**
 * The CREATED property of a calendar component: when the calendar information was created.
 */
class DateHeader extends DateTimeField
{
	static final String KEY = "CREATED";

	public DateHeader()
	{
		super(KEY);
		// Starts with an empty DateTimeWithZone value, like ContentHeader.
		setDate(new DateTimeWithZone());
	}

	public DateHeader(ParameterCollection parameters, String rawValue)
	{
		super(KEY, parameters);
		// The raw text is parsed by setValue of DateTimeField.
		this.setValue(rawValue);
	}

	public DateHeader(DateTimeBase dateTime)
	{
		super(KEY);
		this.setDate(dateTime);
	}
}
