package com.aspose.email;

// a parameter holding text its reader has already decoded from its encoded-word form
class DecodedTextValue extends BaseName
{
	private final String value;

	public DecodedTextValue(String value)
	{
		super(DECODED_TEXT_VALUE);

		// The value is kept as given, null included.
		this.value = value;
	}

	@Override
	protected String getValue() { return value; }
}
