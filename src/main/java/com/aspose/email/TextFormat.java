package com.aspose.email;

/**
 Specifies the format of text.
*/
public final class TextFormat extends com.aspose.email.system.Enum
{
	/**
	The text is plain text.
	*/
	public static final int Text = 0;
	/**
	The text is HTML.
	*/
	public static final int Html = 1;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(TextFormat.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
			}
		});

	}

	private TextFormat()
	{
	}
}
