package com.aspose.email;

// the format type parameter (a media type) of a property value
class FormattedValue extends BaseName
{
	private final String value;

	public FormattedValue(String value)
	{
		super(FORMATTED_VALUE);

		// Stored unquoted, so getValue gives the bare media type.
		this.value = HeaderTextUtils.unquote(value);
	}

	@Override
	protected String getValue() { return value; }
}
