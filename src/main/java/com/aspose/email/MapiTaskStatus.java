package com.aspose.email;

/** 
 Specifies the state of a Task.
*/
public final class MapiTaskStatus extends com.aspose.email.system.Enum
{
	/** 
	 Task has not started.
	*/
	public static final int NotStarted = 0;

	/** 
	 Task is in progress.
	*/
	public static final int InProgress = 1;

	/** 
	 Task has been completed.
	*/
	public static final int Complete = 2;

	/** 
	 Task is waiting on someone else.
	*/
	public static final int Waiting = 3;

	/** 
	 Task deferred.
	*/
	public static final int Deferred = 4;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskStatus.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), NotStarted);
				addConstant(MessageDecoder.decode(new byte[]{}), InProgress);
				addConstant(MessageDecoder.decode(new byte[]{}), Complete);
				addConstant(MessageDecoder.decode(new byte[]{}), Waiting);
				addConstant(MessageDecoder.decode(new byte[]{}), Deferred);

			}
		});
	}

}
