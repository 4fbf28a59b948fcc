package com.aspose.email;

/** 
 Specifies task ownership.
*/
public final class MapiTaskOwnership extends com.aspose.email.system.Enum
{
	/** 
	 The Task has not been assigned.
	*/
	public static final int NotAssigned = 0;

	/** 
	 The Task is owned by the assigner.
	*/
	public static final int AssignersCopy = 1;

	/** 
	 The Task is owned by the assignee.
	*/
	public static final int AssigneesCopy = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskOwnership.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), NotAssigned);
				addConstant(MessageDecoder.decode(new byte[]{}), AssignersCopy);
				addConstant(MessageDecoder.decode(new byte[]{}), AssigneesCopy);

			}
		});
	}

}
