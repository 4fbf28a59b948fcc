package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;

class ValueKey extends PropertyKey
{
	public static final ValueKey typeOne = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeTwo = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeThree = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeFour = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeFive = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeSix = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeSeven = new ValueKey(MessageDecoder.decode(new byte[]{}));
	public static final ValueKey typeEight = new ValueKey(MessageDecoder.decode(new byte[]{}));
	private String value;

	/** Constructor. */
	public ValueKey()
	{
		super(keyType);
	}

	/**
	 * Constructor.
	 * @param value The value.
	 */
	public ValueKey(String value)
	{
		super(keyType);
		this.value = value;
	}
	public ValueKey(ParameterCollection collection, String value)
	{
		super(keyType, collection);
		this.value = value;
	}
	/** Gets the value. */
	@Override
	protected String getValue()
	{
		return value;
	}
	/** Sets the value; only the known values or an empty one are accepted. */
	@Override
	protected void setValue(String value)
	{
		if (!StringHelper.isNullOrEmpty(value))
		{
			switch (valueLookup.indexOf(StringHelper.normalize(value)))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					break;
				default:
					throw new AsposeException(StringHelper.format("Unexpected value is discovered: {0}", new Object[]{value}));
			}
		}

		this.value = value;
	}

	/**
	 * Maps the code to a key object.
	 * @param code The code.
	 * @return The key for the code, or null if the code is unknown.
	 */
	static ValueKey fromCode(int code)
	{
		switch (code)
		{
			case 1:
				return typeOne;
			case 2:
				return typeTwo;
			case 3:
				return typeThree;
			case 4:
				return typeFour;
			case 5:
				return typeFive;
			case 6:
				return typeSix;
			case 7:
				return typeSeven;
			case 8:
				return typeEight;
			default:
				return null;
		}
	}

	/**
	 * Maps the key value to a numeric code.
	 * @param key Object key.
	 * @return The numeric code.
	 */
	public static int toCode(ValueKey key)
	{
		if (key == null || StringHelper.isNullOrEmpty(key.getValue()))
		{
			return 0;
		}

		String value = key.getValue();
		if (value == null)
		{
			value = "";
		}
		switch (valueLookup.indexOf(StringHelper.normalize(value)))
		{
			case 0:
				return 4;
			case 1:
				return 5;
			case 2:
				return 7;
			case 3:
				return 8;
			case 4:
				return 1;
			case 5:
				return 6;
			case 6:
				return 3;
			case 7:
				return 2;
		}
		return 0;
	}

	private static final NameTable valueLookup = new NameTable(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
}
