package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents Exchange folder container class.
 * 
 */
public final class ExchangeFolderType extends Enum
{
	private ExchangeFolderType() {};

	/**
	 * Undefined
	 */
	public static final int Undefined = 0;
	/**
	 * Messages and posts
	 */
	public static final int Note = 1;
	/**
	 * RSS feeds
	 */
	public static final int RSSFeeds = 2;
	/**
	 * Calendar items
	 */
	public static final int Appointment = 3;
	/**
	 * Contact items
	 */
	public static final int Contact = 4;
	/**
	 * Search folders for quick contacts view
	 */
	public static final int QuickContacts = 5;
	/**
	 * Search folders for IM contact list
	 */
	public static final int ImContactsList = 6;
	/**
	 * Document libraries
	 */
	public static final int DocumentLibraries = 7;
	/**
	 * Journal entries
	 */
	public static final int Journal = 8;
	/**
	 * Sticky notes
	 */
	public static final int StickyNote = 9;
	/**
	 * Tasks
	 */
	public static final int Task = 10;
	/**
	 * IMAP folders
	 */
	public static final int Imap = 11;

	/**
	 * Unknown
	 * 
	 */
	public static final int Unknown = 12;

	static
	{
		Enum.register(new SimpleEnum(ExchangeFolderType.class, Integer.class)
		{
			{
				addConstant(zbit.a(new byte[]{}), 0L);
				addConstant(zbit.a(new byte[]{}), 1L);
				addConstant(zbit.a(new byte[]{}), 2L);
				addConstant(zbit.a(new byte[]{}), 3L);
				addConstant(zbit.a(new byte[]{}), 4L);
				addConstant(zbit.a(new byte[]{}), 5L);
				addConstant(zbit.a(new byte[]{}), 6L);
				addConstant(zbit.a(new byte[]{}), 7L);
				addConstant(zbit.a(new byte[]{}), 8L);
				addConstant(zbit.a(new byte[]{}), 9L);
				addConstant(zbit.a(new byte[]{}), 10L);
				addConstant(zbit.a(new byte[]{}), 11L);
				addConstant(zbit.a(new byte[]{}), 12L);
			}
		});
	}
}
