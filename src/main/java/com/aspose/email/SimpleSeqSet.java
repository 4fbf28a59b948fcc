package com.aspose.email;

/** 
 Specifies a single number of a sequence set
*/
public class SimpleSeqSet extends SequenceSetBaseValue
{
	private String value;

	/** 
	 Constructor
	*/
	public SimpleSeqSet()
	{
	}

	/** 
	 Constructor
	 
	 @param value the number, or "*" for the largest number in use
	*/
	public SimpleSeqSet(String value)
	{
		// The text is stored as given, with no check that it is a number or "*".
		this.setValue(value);
	}

	/** 
	 Constructor
	 
	 @param value the number
	*/
	public SimpleSeqSet(long value)
	{
		// Example: 42 is stored as "42".
		this.setValue(Long.toString(value));
	}

	/** 
	 Converts a string to a SimpleSeqSet.
	 
	 @param value the number as a string
	 @return Returns a SimpleSeqSet, or null for null
	*/
	public static SimpleSeqSet to_SimpleSeqSet(String value)
	{
		return value == null ? null : new SimpleSeqSet(value);
	}

	/** 
	 Gets or sets the number
	*/
	public final String getValue()
	{
		return this.value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	/** 
	 Converts to string.
	 
	 @return Returns string form of this SimpleSeqSet object
	*/
	@Override
	public String toString()
	{
		// A null value prints as an empty string, so toString never returns null.
		return this.getValue() == null ? "" : this.getValue();
	}
}
