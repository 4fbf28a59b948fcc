package com.spire.pdf.packages;

// Hidden-string holder: decodeString, getText are stand-ins that return the empty string.

/**
 * Constants for DrawingML text vertical types.
 * 
 * Each constant is a numeric value used for internal representation, and utility methods
 * are provided for parsing, name retrieval, label retrieval, and iteration over all values.
 * 
 *     <p><b>Usage:</b></p>
 * 
 *     <ul>
 *       <li>Use {@link #parseVerticalType(String)} to convert a type name
 *           to its numeric constant.</li>
 * 
 *       <li>Use {@link #getVerticalTypeName(int)} to get the name associated with a constant.</li>
 * 
 *       <li>Use {@link #getVerticalTypes()} to retrieve all defined constant values.</li>
 * 
 *       <li>Use {@link #getVerticalTypeLabel(int)} to retrieve the label of a constant.</li>
 *     </ul>
 */
public final class VerticalTextTypes
{
	private VerticalTextTypes()
	{
		//noop
	}

	public static final int VERTICAL_TYPE_7 = 7;
	public static final int VERTICAL_TYPE_1 = 1;
	public static final int VERTICAL_TYPE_0 = 0;
	public static final int VERTICAL_TYPE_2 = 2;
	public static final int VERTICAL_TYPE_5 = 5;
	public static final int VERTICAL_TYPE_4 = 4;
	public static final int VERTICAL_TYPE_3 = 3;
	public static final int VERTICAL_TYPE_6 = 6;

	public static int parseVerticalType(String dmlTextVerticalTypeName)
	{
		if (EncodedStringTable.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_0;
		else if (EncodedStringStore.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_1;
		else if (EncodedStringTable.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_2;
		else if (EncodedStringStore.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_3;
		else if (EncodedStringTable.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_4;
		else if (EncodedStringStore.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_5;
		else if (EncodedStringTable.decode("").equals(dmlTextVerticalTypeName))
			return VERTICAL_TYPE_6;
		throw new IllegalArgumentException(EncodedStringStore.decode(""));
	}

	public static String getVerticalTypeName(int dmlTextVerticalType)
	{
		switch (dmlTextVerticalType)
		{
			case VERTICAL_TYPE_0:
				switch (0)
				{
					case 1:
					case 0:
						break;
				}
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_1:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_2:
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_3:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_4:
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_5:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_6:
				return EncodedStringTable.decode("");
		}
		return EncodedStringStore.decode("");
	}

	public static int[] getVerticalTypes()
	{
		int[] verticalTypes = { 0, 1, 2, 3, 4, 5, 6 };
		return verticalTypes;
	}

	public static String getVerticalTypeLabel(int dmlTextVerticalType)
	{
		switch (dmlTextVerticalType)
		{
			case VERTICAL_TYPE_0:
				switch (0)
				{
					case 5:
					case 0:
						break;
				}
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_1:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_2:
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_3:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_4:
				return EncodedStringTable.decode("");
			case VERTICAL_TYPE_5:
				return EncodedStringStore.decode("");
			case VERTICAL_TYPE_6:
				return EncodedStringTable.decode("");
		}
		return EncodedStringStore.decode("");
	}

	/**
	 * Decodes a string by XOR-ing its characters, starting from the last one,
	 * alternately with two keys.
	 */
	public static String decode(String s)
	{
		int length = s.length();
		char[] chars = new char[length];
		int secondKey = (2 ^ 5) << 4 ^ 1 << 1;
		int firstKey = (2 ^ 5) << 4 ^ 5;
		int index = length - 1;
		while (index >= 0)
		{
			chars[index] = (char) (s.charAt(index) ^ firstKey);
			index--;
			if (index < 0)
			{
				break;
			}
			chars[index] = (char) (s.charAt(index) ^ secondKey);
			index--;
		}
		return new String(chars);
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }
}
