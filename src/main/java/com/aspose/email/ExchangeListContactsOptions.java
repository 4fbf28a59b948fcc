package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents the flags for contacts list
 * 
 */
public final class ExchangeListContactsOptions extends Enum
{
	private ExchangeListContactsOptions() {};

	/**
	 * None
	 */
	public static final int None = 0;
	/**
	 * Fetches the contact photos.
	 */
	public static final int FetchPhoto = 1;
	/**
	 * Fetches the contact photos and attachments.
	 */
	public static final int FetchPhotoAndAttachments = 2;

	static
	{
		Enum.register(new FlaggedEnum(ExchangeListContactsOptions.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
			}
		});
	}
}
