/*
 * Defines folder permission levels whose values equal those of ExchangeCalendarPermissionLevel,
 * minus the two free/busy levels. Read against the masks in ExchangeBasePermission,
 * PublishingAuthor 0x00AF sets subfolders 0x80, create 0x04 and visible 0x01, with edit (0xAF &
 * 0x60) >> 5 = 1 and delete (0xAF & 0x18) >> 3 = 1. NoneditingAuthor 0x0F keeps delete at 1 but
 * has edit 0.
 */
package com.aspose.email;

/** 
 Represents Microsoft Exchange Folder Permission Level..
*/
public final class ExchangeFolderPermissionLevel extends com.aspose.email.system.Enum{
	
	/**
	 None.
	*/
	public final static int None = 0x0000;
                
	/**
	 Owner.
	*/
	public final static int Owner = 0X03d7;
                
	/**
	 Published Editor.
	*/
	public final static int PublishingEditor = 0X00d7;
                
	/**
	 Editor.
	*/
	public final static int Editor = 0X0057;
                
	/**
	 Published Author.
	*/
	public final static int PublishingAuthor = 0X00AF;
                
	/**
	 Author.
	*/
	public final static int Author = 0X002F;
                
	/**
	 Non-editing Author.
	*/
	public final static int NoneditingAuthor = 0x000F;
                
	/**
	 Reviewer.
	*/
	public final static int Reviewer = 0x0003;
                
	/**
	 Contributor.
	*/
	public final static int Contributor = 0x0005;
                
	/**
	 Custom.
	*/
	public final static int Custom = 0x40000000;
	
	/**
	 * Custom 0x40000000 lies outside every mask in ExchangeBasePermission, so its getters would
	 * read it as having no permission bits set.
	 */
	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ExchangeFolderPermissionLevel.class, Integer.class) {{ addConstant(MessageDecoder.decode(new byte[]{}), None); addConstant(MessageDecoder.decode(new byte[]{}), Owner); addConstant(MessageDecoder.decode(new byte[]{}), PublishingEditor); addConstant(MessageDecoder.decode(new byte[]{}), Editor); addConstant(MessageDecoder.decode(new byte[]{}), PublishingAuthor); addConstant(MessageDecoder.decode(new byte[]{}), Author); addConstant(MessageDecoder.decode(new byte[]{}), NoneditingAuthor); addConstant(MessageDecoder.decode(new byte[]{}), Reviewer); addConstant(MessageDecoder.decode(new byte[]{}), Contributor); addConstant(MessageDecoder.decode(new byte[]{}), Custom); }});
	}
	
	private ExchangeFolderPermissionLevel() {}
}
