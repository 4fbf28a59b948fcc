package com.aspose.email;

// the TZID parameter of a date-time property: the identifier of its time zone
class TzidParameter extends BaseName
{
	static final String NAME = "TZID";

	private final String value;

	public TzidParameter(String value)
	{
		super(NAME);

		// The value is stored as HeaderTextUtils.unquote gives it, so getZoneId and getValue
		// return that, not the text that was passed in.
		this.value = HeaderTextUtils.unquote(value);
	}

	// the time zone identifier
	public String getZoneId() { return value; }

	@Override
	protected String getValue() { return value; }
}
