/*
 * Defines the POP3 connection states as the int constants 0, 1 and 2. They are registered by name
 * with the shared Enum registry at class load. The type is deprecated and cannot be instantiated.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The enumeration defines the states in which POP3 connection may
 * exist.
 * 
 */
@Deprecated
public final class Pop3ConnectionState extends Enum
{
	/**
	 * Authentication.
	 * 
	 */
	public static final int Authentication = 0;
	/**
	 * Transaction.
	 * 
	 */
	public static final int Transaction = 1;
	/**
	 * Update.
	 * 
	 */
	public static final int Update = 2;

	static
	{
		Enum.register(new Enum.SimpleEnum(Pop3ConnectionState.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), Authentication);
				addConstant(MessageDecoder.decode(new byte[]{}), Transaction);
				addConstant(MessageDecoder.decode(new byte[]{}), Update);
			}
		});
	}

	/**
	 * The private constructor leaves only the constants.
	 */
	private Pop3ConnectionState()
	{
	}
}
