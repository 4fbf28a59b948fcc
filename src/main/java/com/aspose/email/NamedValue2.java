package com.aspose.email;

/// <summary>
/// Represents strong-typed access to a dynamic header field.
/// </summary>
class NamedValue2 extends HeaderField
{
	// the name of the header field
	private static final String namedValueKey = StringDecoder.a(new byte[]{});
	private String value;
	public NamedValue2()
	{
		super(namedValueKey);
	}

	public NamedValue2(String value)
	{
		super(namedValueKey);
		this.value = value;
	}

	@Override
	protected void setValue(String value)
	{
		this.value = value;
	}

	@Override
	protected String getValue()
	{
		return this.value;
	}
}
