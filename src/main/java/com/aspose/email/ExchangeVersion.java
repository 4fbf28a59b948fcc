package com.aspose.email;

import com.aspose.email.system.Enum;

public final class ExchangeVersion extends Enum
{
	private ExchangeVersion() {};

	/**
	 * Exchange version is 2007
	 */
	public static final int Exchange2007 = 0;
	/**
	 * Exchange version is 2007 SP1
	 */
	public static final int Exchange2007_SP1 = 1;
	/**
	 * Exchange version is 2010
	 */
	public static final int Exchange2010 = 2;
	/**
	 * Exchange version is 2010 SP1
	 */
	public static final int Exchange2010_SP1 = 3;
	/**
	 * Exchange version is 2010 SP2
	 */
	public static final int Exchange2010_SP2 = 4;
	/**
	 * Exchange version is 2013
	 */
	public static final int Exchange2013 = 5;

	/**
	 * Exchange version is 2013 SP1
	 */
	public static final int Exchange2013_SP1 = 6;
	/**
	 * Exchange version is 2016
	 */
	public static final int Exchange2016 = 7;

	static
	{
		Enum.register(new SimpleEnum(ExchangeVersion.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
				addConstant(zbit.a(new byte[]{}), 3L);
				addConstant(zbit.a(new byte[]{}), 4L);
				addConstant(zbit.a(new byte[]{}), 5L);
				addConstant(zbit.a(new byte[]{}), 6L);
				addConstant(zbit.a(new byte[]{}), 7L);
			}
		});
	}
}
