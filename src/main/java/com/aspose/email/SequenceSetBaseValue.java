package com.aspose.email;

/** 
 The base of a value of an IMAP sequence set: a single number or a range of numbers
*/
public abstract class SequenceSetBaseValue
{
	/** 
	 Constructor
	*/
	protected SequenceSetBaseValue()
	{
	}

	/** 
	 Converts a value to its sequence set form.
	 
	 @param value the value
	 @return Returns string form of the value, or null for no value
	*/
	public static String to_String(SequenceSetBaseValue value)
	{
		// A null value gives null rather than the string "null".
		return value == null ? null : value.toString();
	}
}
