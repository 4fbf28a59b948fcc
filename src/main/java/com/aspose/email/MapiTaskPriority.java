package com.aspose.email;

/** 
 Specifies the priority of a Task.
*/
public final class MapiTaskPriority extends com.aspose.email.system.Enum
{
	/** 
	 Tasks are given this value to indicate that they are lower priority.
	*/
	public static final int Low = -1;

	/** 
	 This is a default value for the priority property of a Task.
	*/
	public static final int Normal = 0;

	/** 
	 Tasks are given this value to indicate that they are of high priority.
	*/
	public static final int High = 1;

	static
	{
		register(new SimpleEnum(MapiTaskPriority.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), -1);
				addConstant(MessageDecoder.decode(new byte[]{}), 0);
				addConstant(MessageDecoder.decode(new byte[]{}), 1);

			}
		});
	}

	private MapiTaskPriority()
	{
	}

}
