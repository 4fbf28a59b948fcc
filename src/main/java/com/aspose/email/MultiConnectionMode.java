/*
 * Integer constants that turn multi-connection mode on or off, registered with the library enum
 * registry under their names.
 */
package com.aspose.email;

/** 
 Multi-connection mode.
*/
public final class MultiConnectionMode extends com.aspose.email.system.Enum
{
	public static final int Enable = 0;
	public static final int Disable = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MultiConnectionMode.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Enable);
				addConstant(StringDecoder.a(new byte[] {}), Disable);
			}
		});
	}
	
	/**
	 * A private constructor keeps instances from being created, so callers pass the int values.
	 */
	private MultiConnectionMode()
	{}
}
