package com.aspose.email;

/** 
 Flag whether namespace is personal, other user's or shared.
*/
public final class ImapNamespaceType extends com.aspose.email.system.Enum
{
    //Personal
	public static final int Personal = 0;
	//Other users
	public static final int OtherUsers = 1;
	//Shared
	public static final int Shared = 2;

	private ImapNamespaceType()
	{
	}

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ImapNamespaceType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), Personal);
				addConstant(StringDecoder.decode(new byte[]{}), OtherUsers);
				addConstant(StringDecoder.decode(new byte[]{}), Shared);
			}
		});
	}
}
