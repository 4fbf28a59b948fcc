package com.aspose.email;

/** 
 Specifies the accept state of the task.
*/
public final class MapiTaskAcceptanceState extends com.aspose.email.system.Enum
{
	/** 
	 The task state has not yet been determined.
	*/
	public static final int NotAssigned = 0;
	/** 
	 The state of the task is unknown.
	*/
	public static final int Unknown = 1;
	/** 
	 The task is accepted.
	*/
	public static final int Accepted = 2;
	/** 
	 The task is declined.
	*/
	public static final int Rejected = 3;


	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskAcceptanceState.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);
				addConstant(StringDecoder.decode(new byte[]{}), 1L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
			}
		});
	}
}
