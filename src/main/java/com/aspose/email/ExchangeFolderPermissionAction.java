package com.aspose.email;

/** 
 It specifies different options available for Folder Permission.
*/
public final class ExchangeFolderPermissionAction extends com.aspose.email.system.Enum{
	
	/**
	 type of items dependent on Folder Class.
	*/
	public final static int None = 0;
                
	/**
	 type of items. Most Items of same type.
	*/
	public final static int Owned = 1;
                
	/**
	 All types of items.
	*/
	public final static int All = 2;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionAction.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), Owned); addConstant(MessageDecoder.decode(new byte[]{}), All); }});
	}
	
	private ExchangeFolderPermissionAction() {}
}
