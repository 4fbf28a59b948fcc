package com.aspose.email;

/**
 * The LAST-MODIFIED property of a calendar component: when the calendar information was last changed.
 */
class SubjectHeader extends DateTimeField
{
	static final String KEY = "LAST-MODIFIED";

	public SubjectHeader()
	{
		super(KEY);
		// Without arguments, the field still starts with a date rather than none.
		setDate(new DateTimeWithZone());
	}

	public SubjectHeader(ParameterCollection parameters, String rawValue)
	{
		super(KEY, parameters);
		// The parameters reach the base first, then the raw value is set.
		this.setValue(rawValue);
	}

	public SubjectHeader(DateTimeBase dateTime)
	{
		super(KEY);
		this.setDate(dateTime);
	}
}
