package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents Exchange message flag.
 * 
 */
public final class ExchangeMessageFlag extends Enum
{
	private ExchangeMessageFlag() {};

	/**
	 * The exchange message flag is read
	 * 
	 */
	public static final int IsRead = 0x1;
	/**
	 * The message flag has attachment.
	 */
	public static final int HasAttachment = 0x2;
	/**
	 * Represents the message flag is submited.
	 */
	public static final int IsSubmitted = 0x4;

	static
	{
		Enum.register(new FlaggedEnum(ExchangeMessageFlag.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0x1L);
				addConstant(zbit.a(new byte[]{}), 0x2L);
				addConstant(zbit.a(new byte[]{}), 0x4L);
			}
		});
	}
}
