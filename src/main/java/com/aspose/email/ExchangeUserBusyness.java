/*
 * Lists a user's free/busy states as plain int constants 0 to 5. A static initializer registers
 * them with the shared Enum base when the class loads.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents user busyness.
 * 
 */
public final class ExchangeUserBusyness extends Enum
{
	private ExchangeUserBusyness() {};

	/**
	 * Busy
	 */
	public static final int Busy = 0;
	/**
	 * Free
	 */
	public static final int Free = 1;
	/**
	 * No data
	 */
	public static final int NoData = 2;
	/**
	 * Out of office event.
	 */
	public static final int OOF = 3;
	/**
	 * Tentative event
	 */
	public static final int Tentative = 4;
	/**
	 * Working Elsewhere
	 */
	public static final int WorkingElsewhere = 5;

	static
	{
		// Registers one constant per public value, 0 through 5, as a SimpleEnum, so the values are
		// handled as single choices rather than combinable flags.
		Enum.register(new SimpleEnum(ExchangeUserBusyness.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
				addConstant(zbit.a(new byte[]{}), 3L);
				addConstant(zbit.a(new byte[]{}), 4L);
				addConstant(zbit.a(new byte[]{}), 5L);
			}
		});
	}
}
