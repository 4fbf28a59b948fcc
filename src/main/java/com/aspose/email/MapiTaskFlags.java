package com.aspose.email;

/** 
 Task requests have a number of flags associated with them.
*/
public final class MapiTaskFlags extends com.aspose.email.system.Enum
{
	/** 
	 The flag associated with a completed Task.
	*/
	public static final int Complete = 0x00000001;

	/** 
	 The flags associated with an accepted Task requests.
	*/
	public static final int Accepted = 0x00000002;

	/** 
	 The flags associated with an Task response.
	*/
	public static final int Updates = 0x00000004;

	/** 
	 The flags associated with a recurring Task.
	*/
	public static final int Recurring = 0x00000008;


	public static final int StatusOnComplete = 0x00000010;

	public static final int DeadOccurrence = 0x00000020;

	public static final int ResetReminder = 0x00000040;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(MapiTaskFlags.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), Complete);
				addConstant(MessageDecoder.decode(new byte[]{}), Accepted);
				addConstant(MessageDecoder.decode(new byte[]{}), Updates);
				addConstant(MessageDecoder.decode(new byte[]{}), Recurring);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            StatusOnComplete);
				addConstant(MessageDecoder.decode(new byte[]{}), DeadOccurrence);
				addConstant(MessageDecoder.decode(new byte[]{}), ResetReminder);

			}
		});
	}

}
