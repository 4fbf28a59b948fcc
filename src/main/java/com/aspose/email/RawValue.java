package com.aspose.email;

// a parameter whose value is kept as it was read, quotes and all
class RawValue extends BaseName
{
	private final String value;

	public RawValue(String value)
	{
		super(RAW_VALUE);

		// Stored unaltered, unlike PresetValueU, which unquotes its value.
		this.value = value;
	}

	@Override
	protected String getValue() { return value; }
}
