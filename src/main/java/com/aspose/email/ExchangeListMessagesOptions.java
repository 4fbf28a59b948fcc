package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents the exchange message info list properties
 * 
 */
public final class ExchangeListMessagesOptions extends Enum
{
	private ExchangeListMessagesOptions() {};

	/**
	 * None
	 */
	public static final int None = 0;
	/**
	 * List recursive mode.
	 */
	public static final int ListRecursive = 1;
	/**
	 * The fetch attachment metadata
	 */
	public static final int FetchAttachmentInformation = 2;

	static
	{
		Enum.register(new FlaggedEnum(ExchangeListMessagesOptions.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
			}
		});
	}
}
