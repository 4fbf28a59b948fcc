package com.aspose.email;

class TripleSetting extends PropertyKey
{
	private String first;

	public String getSecond()
	{
		return second;
	}

	private String second;

	public String getThird()
	{
		return third;
	}

	private String third;

	public String getFirst()
	{
		return first;
	}

	public TripleSetting()
	{
		super(keyUpperM);
	}

	/**
	 * Initializes a new instance of {@link PropertyKey} for property key 'M'.
	 * 
	 * @param more The {@link ParameterCollection} for this property key.
	 * @param value The string representation of property's value.
	 */
	public TripleSetting(ParameterCollection more, String value)
	{
		super(keyUpperM, more);

		setValue(value);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setValue(String value)
	{
		Tokenizer tokenizer = new Tokenizer(value, ";");
		if (tokenizer.hasMoreTokens())
		{
			this.first = tokenizer.nextToken();
		}

		if (tokenizer.hasMoreTokens())
		{
			this.second = tokenizer.nextToken();
		}

		if (tokenizer.hasMoreTokens())
		{
			this.third = tokenizer.nextToken();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getValue()
	{
		com.aspose.email.internal.text.TextBuilder builder = new com.aspose.email.internal.text.TextBuilder();
		if (getFirst() != null)
		{
			builder.append(getFirst());
		}
		if (getSecond() != null)
		{
			builder.append(';');
			builder.append(getSecond());
		}
		if (getThird() != null)
		{
			builder.append(';');
			builder.append(getThird());
		}
		return builder.toString();
	}
}
