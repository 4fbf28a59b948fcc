package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents Exchange folder client connection. User parameters to connect Exchange web service.
 * 
 */
public final class ExchangeFolderUserType extends Enum
{
	private ExchangeFolderUserType() {};

	/**
	 * a default user.
	 */
	public static final int Default = 0;
	/**
	 * an anonymous user.
	 */
	public static final int Anonymous = 1;
	/**
	 * not strongly identified user.
	 */
	public static final int Undistinguished = 2;

	static
	{
		Enum.register(new SimpleEnum(ExchangeFolderUserType.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
			}
		});
	}
}
