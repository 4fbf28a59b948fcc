/*
 * A deprecated copy of MultiConnectionMode with the same values, Enable 0 and Disable 1, so an int
 * from either class selects the same mode.
 */
package com.aspose.email;

/**
 This enum is deprecated. Please use com.aspose.email.MultiConnectionMode
 */
@Deprecated
public final class MultyConnectionMode extends com.aspose.email.system.Enum
{
	public static final int Enable = 0;
	public static final int Disable = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(MultyConnectionMode.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Enable);
				addConstant(StringDecoder.a(new byte[] {}), Disable);
			}
		});
	}
	
	private MultyConnectionMode()
	{}
}
