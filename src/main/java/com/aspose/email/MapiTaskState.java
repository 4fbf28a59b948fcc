package com.aspose.email;

/** 
 Represents the state of a Task.
*/
public final class MapiTaskState extends com.aspose.email.system.Enum
{
	/** 
	 The Task has not been assigned.
	*/
	public static final int NotAssigned = 1;

	/** 
	 The Task has been assigned to the assignee's copy.
	*/
	public static final int AssigneesCopyOfAssignedTask = 2;

	/** 
	 The Task has been assigned to the assigner's copy.
	*/
	public static final int AssignersCopyOfAssignedTask = 3;

	/** 
	 The Task has been rejected on the assigner's copy.
	*/
	public static final int AssignersCopyOfRejectedTask = 4;

	/** 
	 The Task is embedded in a Task rejection.
	*/
	public static final int EmbeddedInTaskRejection = 0;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskState.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), NotAssigned);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            AssigneesCopyOfAssignedTask);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            AssignersCopyOfAssignedTask);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            AssignersCopyOfRejectedTask);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            EmbeddedInTaskRejection);

			}
		});
	}

}
