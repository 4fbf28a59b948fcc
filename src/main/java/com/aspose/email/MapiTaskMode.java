package com.aspose.email;

/** 
 Specifies the mode of the Task communication.
*/
public final class MapiTaskMode extends com.aspose.email.system.Enum
{
	/** 
	 The Task has not been assigned.
	*/
	public static final int NotAssigned = 0;

	/** 
	 A Task request has been embedded.
	*/
	public static final int RequestEmbedded = 1;

	/** 
	 The Task has been accepted.
	*/
	public static final int Accepted = 2;

	/** 
	 The Task has been rejected.
	*/
	public static final int Rejected = 3;

	/** 
	 An update has been embedded.
	*/
	public static final int UpdateEmbedded = 4;

	/** 
	 The Task has been assigned.
	*/
	public static final int Assigned = 5;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiTaskMode.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), NotAssigned);
				addConstant(MessageDecoder.decode(new byte[]{}),
                            RequestEmbedded);
				addConstant(MessageDecoder.decode(new byte[]{}), Accepted);
				addConstant(MessageDecoder.decode(new byte[]{}), Rejected);
				addConstant(MessageDecoder.decode(new byte[]{}), UpdateEmbedded);
				addConstant(MessageDecoder.decode(new byte[]{}), Assigned);

			}
		});
	}

}
