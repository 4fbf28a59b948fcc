package com.aspose.email;

/**
* Specifies known folder types.
 Obsolete!
*/
@Deprecated
public final class KnownFolderTypes extends com.aspose.email.system.Enum
{
	private KnownFolderTypes()
	{
	}

	/**
	 Unknown folder type.
	*/
	public static final int Unknown = 0;
	/**
	 Root folder type.
	*/
	public static final int Root = 1;
	/**
	 Calendar folder type.
	*/
	public static final int Calendar = 2;
	/**
	 Contacts folder type.
	*/
	public static final int Contacts = 3;
	/**
	 Deleted items folder type.
	*/
	public static final int DeletedItems = 4;
	/**
	 Drafts folder type.
	*/
	public static final int Drafts = 5;
	/**
	 InBox folder type.
	*/
	public static final int Inbox = 6;
	/**
	 Journal folder type.
	*/
	public static final int Journal = 7;
	/**
	 Notes folder type.
	*/
	public static final int Notes = 8;
	/**
	 Outbox folder type.
	*/
	public static final int Outbox = 9;
	/**
	 Sent items folder type.
	*/
	public static final int SentItems = 10;
	/**
	 Tasks folder type.
	*/
	public static final int Tasks = 11;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.FlaggedEnum(KnownFolderTypes.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[] {}), Unknown);
				addConstant(StringDecoder.decode(new byte[] {}), Root);
				addConstant(StringDecoder.decode(new byte[] {}), Calendar);
				addConstant(StringDecoder.decode(new byte[] {}), Contacts);
				addConstant(StringDecoder.decode(new byte[] {}), DeletedItems);
				addConstant(StringDecoder.decode(new byte[] {}), Drafts);
				addConstant(StringDecoder.decode(new byte[] {}), Inbox);
				addConstant(StringDecoder.decode(new byte[] {}), Journal);
				addConstant(StringDecoder.decode(new byte[] {}), Notes);
				addConstant(StringDecoder.decode(new byte[] {}), Outbox);
				addConstant(StringDecoder.decode(new byte[] {}), SentItems);
				addConstant(StringDecoder.decode(new byte[] {}), Tasks);
			}
		});
	}

}
