/*
 * Defines delegate folder permission levels as sequential ints from -1 to 4, registered as a
 * simple enumeration. Unlike the folder and calendar levels, these values are ordinal codes, not
 * bit combinations, and NotSpecified (-1) is kept distinct from None (0).
 */
package com.aspose.email;

/** 
 Specifies the Microsoft Exchange delegate permission level.
*/
public final class ExchangeDelegateFolderPermissionLevel extends com.aspose.email.system.Enum{
	
	/**
	 Not specified.
	*/
	public final static int NotSpecified = -1;
                
	/**
	 None.
	*/
	public final static int None = 0;
                
	/**
	 Reviewer.
	*/
	public final static int Reviewer = 1;
                
	/**
	 Author.
	*/
	public final static int Author = 2;
                
	/**
	 Editor.
	*/
	public final static int Editor = 3;
                
	/**
	 Custom.
	*/
	public final static int Custom = 4;
	
	/**
	 * This static block runs once, when the class is first initialized, and registers each
	 * constant under a decoded name.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeDelegateFolderPermissionLevel.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), NotSpecified); addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), Reviewer); addConstant(MessageDecoder.decode(new byte[]{}), Author); addConstant(MessageDecoder.decode(new byte[]{}), Editor); addConstant(MessageDecoder.decode(new byte[]{}), Custom); }});
	}
	
	private ExchangeDelegateFolderPermissionLevel() {}
}
