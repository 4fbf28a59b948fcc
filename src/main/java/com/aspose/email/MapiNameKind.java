package com.aspose.email;

/**
 * Levels of the attributes of a TNEF stream.
 */
final class MapiNameKind extends com.aspose.email.system.Enum
{
	private MapiNameKind()
	{
	}

	/**
	 * An attribute of the message.
	 */
	public static final int Message = 1;

	/**
	 * An attribute of an attachment.
	 */
	public static final int Attachment = 2;

	static
	{
		// Registers both constants with their names and Integer values for this class.
		com.aspose.email.system.Enum.register(new SimpleEnum(MapiNameKind.class, Integer.class)
		{
			{
				addConstant("Message", Message);
				addConstant("Attachment", Attachment);
			}
		});
	}
}
