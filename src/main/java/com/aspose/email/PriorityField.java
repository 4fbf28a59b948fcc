/*
 * Keeps the priority as an int and converts it to and from the property text: getValue prints the
 * number, and setValue, also used by the parsing constructor, reads it back.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;

/**
 * The PRIORITY property of a calendar component: 0 for undefined, 1 for the highest to 9 for the lowest.
 */
class PriorityField extends HeaderField
{
	static final String KEY = "PRIORITY";

	private int priority;

	public PriorityField()
	{
		super(KEY);
	}

	public PriorityField(int priority)
	{
		super(KEY);
		this.priority = priority;
	}

	public PriorityField(ParameterCollection parameters, String rawValue)
	{
		super(KEY, parameters);
		this.setValue(rawValue);
	}

	public int getPriority()
	{
		return this.priority;
	}

	public void setPriority(int value)
	{
		this.priority = value;
	}

	@Override
	protected String getValue()
	{
		return Integer.toString(this.priority);
	}

	@Override
	protected void setValue(String value)
	{
		// Trims first, so " 5 " gives 5, while null or an all-space value gives 0.
		this.priority = value == null || value.trim().length() == 0 ? 0 : IntegerHelper.parseInt32(value.trim());
	}
}
