package com.aspose.email;

// a parameter holding a plain value, its quotes taken off
class SimpleValue extends BaseName
{
	private final String value;

	public SimpleValue(String value)
	{
		super(SIMPLE_VALUE);

		// Quotes are taken off once here, so getValue gives the bare text.
		this.value = HeaderTextUtils.unquote(value);
	}

	@Override
	protected String getValue() { return value; }
}
