/*
 * Defines integer codes for IMAP response states and response codes, numbered one after another
 * from Ok at 0 to Unsolicited at 16. A static block registers all seventeen with the Enum base
 * when the class is initialized. Unlike the special-folder codes, this set is registered as a
 * FlaggedEnum rather than a SimpleEnum.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 表示IMAP响应状态的定义代码。
 「ImapStatusCode」
*/
final public class ImapStatusCode extends com.aspose.email.system.Enum
{
	/**
	 操作成功
	*/
	public static final int Ok = 0;

	/**
	 操作失败
	*/
	public static final int No = 1;

	/**
	 命令错误状态
	*/
	public static final int Bad = 2;

	/**
	 表示连接的状态已进展为“经过身份验证的”状态，并且无需提供身份验证。
	*/
	public static final int Preauth = 3;

	/**
	 IMAP关闭连接。
	*/
	public static final int Bye = 4;

	/**
	 必须显示警告文本，以提醒用户需要采取一些措施。
	*/
	public static final int Alert = 5;

	/**
	 不支持的CHARSET规范
	*/
	public static final int BadCharset = 6;

	/**
	 功能声明
	*/
	public static final int Capability = 7;

	/**
	 解析错误
	*/
	public static final int Parse = 8;

	/**
	 支持的PERMANENTFLAGS列表
	*/
	public static final int PermanentFlags = 9;

	/**
	 表示所选邮箱为只读。
	*/
	public static final int ReadOnly = 10;

	/**
	 表示已选择的邮箱对于具有读写权限的客户端是可写的。
	*/
	public static final int ReadWrite = 11;

	/**
	 需要先把邮箱文件夹创建出来，然后才能执行指定的操作
	*/
	public static final int TryCreate = 12;

	/**
	 下一个唯一的标识符值。用于有效检测新邮件。
	*/
	public static final int UIDNext = 13;

	/**
	 唯一标识符有效性值。
	*/
	public static final int UIDValidity = 14;

	/**
	 未读的邮件。
	*/
	public static final int Unseen = 15;

	/**
	 服务器主动发送的响应。
	*/
	public static final int Unsolicited = 16;

	/**
	 * Private, so no instances exist; the codes are passed around as plain ints.
	 */
	private ImapStatusCode()
	{}

	static
	{
		// Every constant declared above is added exactly once, in ascending value order, so each
		// code from 0 to 16 gets one registry entry. A new code needs both a new int constant and
		// a matching addConstant call here, or the registry will not know it.
		Enum.register(new Enum.FlaggedEnum(ImapStatusCode.class, Integer.class) {{


			addConstant("", Ok);

			addConstant("", No);

			addConstant(StringDecoder.decode(new byte[] {}), Bad);

			addConstant(StringDecoder.decode(new byte[] {}), Preauth);

			addConstant(StringDecoder.decode(new byte[] {}), Bye);

			addConstant(StringDecoder.decode(new byte[] {}), Alert);

			addConstant(StringDecoder.decode(new byte[] {}), BadCharset);

			addConstant(StringDecoder.decode(new byte[] {}), Capability);

			addConstant(StringDecoder.decode(new byte[] {}), Parse);

			addConstant(StringDecoder.decode(new byte[] {}), PermanentFlags);

			addConstant(StringDecoder.decode(new byte[] {}), ReadOnly);

			addConstant(StringDecoder.decode(new byte[] {}), ReadWrite);

			addConstant(StringDecoder.decode(new byte[] {}), TryCreate);

			addConstant(StringDecoder.decode(new byte[] {}), UIDNext);

			addConstant(StringDecoder.decode(new byte[] {}), UIDValidity);

			addConstant(StringDecoder.decode(new byte[] {}), Unseen);

			addConstant(StringDecoder.decode(new byte[] {}), Unsolicited);

	}});
	}
}
