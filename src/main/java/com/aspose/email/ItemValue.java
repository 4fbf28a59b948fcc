package com.aspose.email;

/**
 * A named value of a metered product, as the metering service reports it.
 */
class ItemValue
{
	/**
	 * Boxed, so it reads null until setValue runs; setValue takes a primitive and never stores
	 * null.
	 */
	private Long value;
	private String name;

	final Long getValue()
	{
		return value;
	}

	final void setValue(long value)
	{
		this.value = value;
	}

	final String getName()
	{
		return name;
	}

	final void setName(String name)
	{
		this.name = name;
	}
}
