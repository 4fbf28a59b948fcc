/*
 * A property key under headerKey that holds one plain string value, read and written directly
 * through getValue and setValue. PLAIN and QUOTED are two shared instances created once with fixed
 * values.
 */
package com.aspose.email;

class TextHeader extends PropertyKey
{
	private String value;
	
	public static final TextHeader PLAIN = new TextHeader(MessageDecoder.decode(new byte[]{  }));
	public static final TextHeader QUOTED = new TextHeader(MessageDecoder.decode(new byte[]{  }));
	
	public TextHeader()
	{
		super(headerKey);
	}
	
	public TextHeader(String value)
	{
		super(headerKey);
		this.value = value;
	}
	
	public TextHeader(ParameterCollection parameters, String value)
	{
		super(headerKey, parameters);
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
