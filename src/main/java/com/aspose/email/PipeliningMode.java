/*
 * Defines the POP3 pipelining modes as the int constants 0, 1 and 2. It registers them by name
 * with the shared Enum registry when the class loads.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * The PipeliningMode enumeration provide values for POP3 pipelining
 * modes.
 * 
 */
public final class PipeliningMode extends Enum
{
	/**
	 * Auto.
	 * 
	 */
	public static final int Auto = 0;
	/**
	 * Enabled.
	 * 
	 */
	public static final int Enabled = 1;
	/**
	 * Disabled.
	 * 
	 */
	public static final int Disabled = 2;

	/**
	 * Registration runs once, so any name lookup through Enum depends on this class having been
	 * loaded.
	 */
	static
	{
		Enum.register(new Enum.SimpleEnum(PipeliningMode.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), Auto);
				addConstant(MessageDecoder.decode(new byte[]{}), Enabled);
				addConstant(MessageDecoder.decode(new byte[]{}), Disabled);
			}
		});
	}

	private PipeliningMode()
	{
	}
}
