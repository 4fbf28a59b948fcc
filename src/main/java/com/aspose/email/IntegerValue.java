/*
 * Header field keyed by INTEGER_KEY that holds an int, parsed from text and formatted back to text
 * with IntegerHelper's 32-bit helpers.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntegerHelper;

class IntegerValue extends HeaderField
{
	private int intValue;	

	public int getIntValue() { return this.intValue; }

	public IntegerValue()
	{
		super(INTEGER_KEY);
	}	

	public IntegerValue(ParameterCollection parameters, String value)
	{
		super(INTEGER_KEY, parameters);

		// Parses at once, so bad text makes construction fail.
		setValue(value);
	}	

	public IntegerValue(int value)
	{
		super(INTEGER_KEY);

		this.intValue = value;
	}	

	@Override
	protected void setValue(String value)
	{
		// If parseInt32 throws, the assignment does not happen and intValue keeps its old value.
		intValue = IntegerHelper.parseInt32(value);
	}

	@Override
	protected String getValue()
	{
		return IntegerHelper.formatInt32(getIntValue());
	}
}
