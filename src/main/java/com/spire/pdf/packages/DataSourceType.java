package com.spire.pdf.packages;

/** 
 Conversions between data source values and their names. */
public final class DataSourceType
{

	/** 
	 The default data source. */
	public final static byte DEFAULT_SOURCE = 0;
	public final static int UNIT_VALUE = 1;

	private DataSourceType()
	{
	}

	/** 
	 Converts the string representation to its <see cref="T:System.Byte" /> equivalent.

	 @param name  The name of a data source; only "Default" is accepted.

	 @exception System.ArgumentException2
	*/
	public static byte fromName(String name)
	{
		if ("Default".equals(name))
			return DEFAULT_SOURCE;
		throw new IllegalArgumentException(VerticalTextTypes.decodeString(""));
	}

	/** 
	 Converts a <see cref="T:System.Byte" /> value to its string representation.

	 @param type  A <see cref="T:System.Byte" /> value.

	 @return The string representation of <paramref name="type" />.
	*/
	public static String toName(byte type)
	{
		if (DEFAULT_SOURCE == type)
			return "Default";
		
		return ParameterErrors.describe("");
	}

	/** 
	 Converts a <see cref="T:System.Byte" /> value to its user friendly string representation.

	 @param type  A <see cref="T:System.Byte" /> value.

	 @return A user friendly string representation of <paramref name="type" />.
	*/
	public static String toLabel(byte type)
	{
		if (DEFAULT_SOURCE == type)
			return "Default";
		
		return VerticalTextTypes.decodeString("");
	}

	/** 
	 Creates a byte array holding the default data source value.

	 @return A one-element array with the default data source value.
	*/
	public static byte[] newDefaultBytes()
	{
		return new byte[] {DEFAULT_SOURCE};
	}

}
