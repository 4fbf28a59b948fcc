/*
 * Defines integer codes for an IMAP folder's special use, from 0 for no special use up to 8 for
 * important mail. A static block registers every constant with the Enum base when the class is
 * initialized. Regular is a deprecated second name for 0, so the registry receives two names for
 * that one value.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 <p>表示来自服务器的有关文件夹的信息。特殊文件夹用于特殊用途，例如回收站和草稿。</p> 
 「ImapSpecialFolderTypes」
*/
final public class ImapSpecialFolderTypes extends com.aspose.email.system.Enum
{
	/**
	 没有任何特殊用法。
	*/
	public static final int NotSpecified = 0;

	/**
	 未明确指定的文件夹。这是NotSpecified的别名。
	*/
	@Deprecated
	public static final int Regular = 0;

	/**
	 所有邮件。
	*/
	public static final int All = 1;

	/**
	 存档的邮件。
	*/
	public static final int Archive = 2;

	/**
	 未发送的草稿邮件。
	*/
	public static final int Drafts = 3;

	/**
	 已标记的邮件。
	*/
	public static final int Flagged = 4;

	/**
	 可疑的邮件。
	*/
	public static final int Junk = 5;

	/**
	 已发送的邮件
	*/
	public static final int Sent = 6;

	/**
	 删除的邮件
	*/
	public static final int Trash = 7;

	/**
	 标记为重要的邮件。
	*/
	public static final int Important = 8;

	/**
	 * Private, so no instances are ever created and callers work with the int constants directly.
	 */
	private ImapSpecialFolderTypes()
	{}

	static
	{
		// Registered as a SimpleEnum with Integer values, one addConstant call per declared
		// constant, including both names for 0.
		Enum.register(new Enum.SimpleEnum(ImapSpecialFolderTypes.class, Integer.class) {{


			addConstant(StringDecoder.decode(new byte[] {}), NotSpecified);

			addConstant(StringDecoder.decode(new byte[] {}), Regular);

			addConstant(StringDecoder.decode(new byte[] {}), All);

			addConstant(StringDecoder.decode(new byte[] {}), Archive);

			addConstant(StringDecoder.decode(new byte[] {}), Drafts);

			addConstant(StringDecoder.decode(new byte[] {}), Flagged);

			addConstant(StringDecoder.decode(new byte[] {}), Junk);

			addConstant(StringDecoder.decode(new byte[] {}), Sent);

			addConstant(StringDecoder.decode(new byte[] {}), Trash);

			addConstant(StringDecoder.decode(new byte[] {}), Important);

	}});
	}
}
