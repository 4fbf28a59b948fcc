package com.aspose.email;

/** 
 Specifies the change to the Task.
*/
public final class MapiTaskHistory extends com.aspose.email.system.Enum
{
	/** 
	 The due date has been modified.
	*/
	public static final int DueDateChanged = 4;

	/** 
	 Another property has been changed.
	*/
	public static final int AnotherPropertyChanged = 3;

	/** 
	 A Task request or update has been accepted by a delegate.
	*/
	public static final int Accepted = 1;

	/** 
	 A Task request or update has been rejected by a delegate.
	*/
	public static final int Rejected = 2;

	/** 
	 The Task has been assigned.
	*/
	public static final int Assigned = 5;

	/** 
	 No changes have been made.
	*/
	public static final int NoChanges = 0;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskHistory.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), DueDateChanged);
				addConstant(MessageDecoder.decode(new byte[]{}), AnotherPropertyChanged);
				addConstant(MessageDecoder.decode(new byte[]{}), Accepted);
				addConstant(MessageDecoder.decode(new byte[]{}), Rejected);
				addConstant(MessageDecoder.decode(new byte[]{}), Assigned);
				addConstant(MessageDecoder.decode(new byte[]{}), NoChanges);

			}
		});
	}

}
