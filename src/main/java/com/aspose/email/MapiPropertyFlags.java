package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents flags for MAPI property descriptor.
 */
public final class MapiPropertyFlags extends Enum
{
	/**
	 * Represents mandatory property.
	 */
	public final static int PROPATTR_MANDATORY = 1;
	/**
	 * Represents readable property.
	 */
	public final static int PROPATTR_READABLE = 2;
	/**
	 * Represents writable property.
	 */
	public final static int PROPATTR_WRITABLE = 4;

	static
	{
		Enum.register(new FlaggedEnum(MapiPropertyFlags.class, Integer.class)
			{
				{
					addConstant(StringDecoder.decode(new byte[]{}), 1);
					addConstant(StringDecoder.decode(new byte[]{}), 2);
					addConstant(StringDecoder.decode(new byte[]{}), 4);
				}
			});
	}

	private MapiPropertyFlags()
	{
	}
}
