package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents MAPI Task status values
 * 
 */
public final class ExchangeTaskStatus extends Enum
{
	private ExchangeTaskStatus() {};

	/**
	 * Task Not started
	 */
	public static final int NotStarted = 0;
	/**
	 * Task completed
	 */
	public static final int Completed = 1;
	/**
	 * Task deferred
	 */
	public static final int Deferred = 2;
	/**
	 * Task in progress
	 */
	public static final int InProgress = 3;
	/**
	 * Task waiting on others
	 */
	public static final int WaitingOnOthers = 4;

	static
	{
		Enum.register(new SimpleEnum(ExchangeTaskStatus.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
				addConstant(zbit.a(new byte[]{}), 3L);
				addConstant(zbit.a(new byte[]{}), 4L);
			}
		});
	}
}
