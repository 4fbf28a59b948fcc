package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;

class RepeatCount extends PropertyKey
{
	private int value;

	public int getIntValue()
	{
		return value;
	}

	public RepeatCount()
	{
		super(keyUpperK);
	}

	/**
	 * Initializes a new instance of {@link PropertyKey} for property key 'K'.
	 * 
	 * @param more The {@link ParameterCollection} for this property key.
	 * @param value The string representation of property's value.
	 */
	public RepeatCount(ParameterCollection more, String value)
	{
		super(keyUpperK, more);
		setValue(value);
	}

	/**
	 * Initializes a new instance of {@link PropertyKey} for property key 'K'.
	 * 
	 * @param value The property's value.
	 */
	public RepeatCount(int value)
	{
		super(keyUpperK);
		this.value = value;
	}

	/**
	 * Sets the property value.
	 * 
	 * @param value The property value.
	 */
	@Override
	protected void setValue(String value)
	{
		this.value = com.aspose.email.internal.numerics.IntegerHelper.parseInt32(value);
	}

	/**
	 * Gets the property value.
	 * 
	 * @return String.
	 */
	@Override
	protected String getValue()
	{
		return Base64Utils.toInvariantString(Integer.valueOf(this.getIntValue()));
	}
}
