/*
 * Defines integer codes for the kinds of MAPI objects, from None (0) to MAPI_FORMINFO (12), and
 * registers them with the shared Enum registry when the class loads.
 */
package com.aspose.email;

public final class MapiObjectType extends com.aspose.email.system.Enum
{

	/**
	 * Private, so the class only holds constants and is never instantiated.
	 */
	private MapiObjectType()
	{
	}
	/**
	 * Zero means no object type; the other codes run from 1 to 12 with no gaps.
	 */
	public static final int None = 0;
	public static final int MAPI_STORE = 1;
	public static final int MAPI_ADDRBOOK = 2;
	public static final int MAPI_FOLDER = 3;
	public static final int MAPI_ABCONT = 4;
	public static final int MAPI_MESSAGE = 5;
	public static final int MAPI_MAILUSER = 6;
	public static final int MAPI_ATTACH = 7;
	public static final int MAPI_DISTLIST = 8;
	public static final int MAPI_PROFSECT = 9;
	public static final int MAPI_STATUS = 10;
	public static final int MAPI_SESSION = 11;
	public static final int MAPI_FORMINFO = 12;

	static
	{
		// Runs once when the class loads and registers the constants as Integer-backed values, so
		// the Enum helpers can map a code back to its registered name.
		com.aspose.email.system.Enum.register(new SimpleEnum(MapiObjectType.class, Integer.class)
		{
			{
				// Each long value equals one of the int fields above, and every value from 0 to 12
				// is registered exactly once.
				addConstant(StringDecoder.decode(new byte[]{}), 4L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 7L);
				addConstant(StringDecoder.decode(new byte[]{}), 8L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
				addConstant(StringDecoder.decode(new byte[]{}), 12L);
				addConstant(StringDecoder.decode(new byte[]{}), 6L);
				addConstant(StringDecoder.decode(new byte[]{}), 5L);
				addConstant(StringDecoder.decode(new byte[]{}), 9L);
				addConstant(StringDecoder.decode(new byte[]{}), 11L);
				addConstant(StringDecoder.decode(new byte[]{}), 10L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
			}
		});
	}
}
