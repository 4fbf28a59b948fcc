package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Provides enumeration of list of fields returning by POP3 LIST command.
 * 
 */
public final class Pop3ListFields extends Enum
{
	/**
	 * Unique id of the message.
	 * 
	 */
	@Deprecated
	public static final int UniqueId = 1;
	/**
	 * Sequence number of the message.
	 * 
	 */
	@Deprecated
	public static final int SequenceNumber = 2;
	/**
	 * Size of the message.
	 * 
	 */
	@Deprecated
	public static final int Size = 4;
	/**
	 * Header of the message.
	 * 
	 */
	@Deprecated
	public static final int Header = 8;
	/**
	 * Unique id, sequence number and size.
	 * 
	 */
	public static final int Main = UniqueId | SequenceNumber | Size;
	/**
	 * All fields, including the header.
	 * 
	 */
	public static final int All = UniqueId | SequenceNumber | Size | Header;

	static
	{
		Enum.register(new Enum.FlaggedEnum(Pop3ListFields.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), UniqueId);
				addConstant(MessageDecoder.decode(new byte[]{}), SequenceNumber);
				addConstant(MessageDecoder.decode(new byte[]{}), Size);
				addConstant(MessageDecoder.decode(new byte[]{}), Header);
				addConstant(MessageDecoder.decode(new byte[]{}), Main);
				addConstant(MessageDecoder.decode(new byte[]{}), All);
			}
		});
	}

	private Pop3ListFields()
	{
	}
}
