/*
 * Holds integer flag constants, which are registered by name with EnumBase when the class loads.
 */
package com.spire.pdf.packages;

public final class FlagConstants
{
	public static final int NONE = 0;
	
	/**
	 * SHARED and SHARE_READWRITE both hold 3.
	 */
	public static final int SHARED = 3;

	public static final int FLAGGED = 0x00000001;
	
	public static final int SHARE_READWRITE = 0x00000003;
	
	public static final int PRIVATE = 0x00000080;
	
	public static final int DISABLE_PRINT = 0x00000020;
	
	public static final int DISABLE_DISPLAY = 0x00000010;

	public static final int TYPE_MASK = 0x00000007;

	static
	{
		// Registers the name/value pairs of these constants
		EnumBase.register(new EnumRegistration(FlagConstants.class, Integer.class)
		{
			{
				// Each entry pairs a name with a long value. The eight entries match the eight
				// constants' values, so 3 appears twice.
				put(MessageDecoder.decode(""), 3L);
				put(StringCodec.decodeString(""), 3L);
				put(MessageDecoder.decode(""), 128L);
				put(StringCodec.decodeString(""), 16L);
				put("", 1L);
				put(MessageDecoder.decode(""), 32L);
				put(StringCodec.decodeString(""), 7L);
				put(MessageDecoder.decode(""), 0L);
			}
		});

	}
}
