package com.aspose.email;

/** 
 Specifies Exchange folder permission read access.
*/
public final class ExchangeFolderPermissionReadAccess extends com.aspose.email.system.Enum{
	
	/**
	 Read access is not allowed to items.
	*/
	public final static int None = 0x00;
	/**
	 Full details of items can be read.
	*/
	public final static int FullDetails = 0x01;
	
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionReadAccess.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), FullDetails); }});
	}
	
	private ExchangeFolderPermissionReadAccess() {}
}
