/*
 * Defines integer codes 0 to 3 for the kind of identifier used to name a user, from primary SMTP
 * address to plain SMTP address, and registers all four as a SimpleEnum when the class is
 * initialized.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 指定用户标识的类型。
*/
final public class ItemChoice extends com.aspose.email.system.Enum
{
	/**
	 主要SMTP地址。
	*/
	public static final int PrimarySmtpAddress = 0;

	/**
	 主体名称
	*/
	public static final int PrincipalName = 1;

	/**
	 安全标识符。
	*/
	public static final int SID = 2;

	/**
	 SMTP地址。
	*/
	public static final int SmtpAddress = 3;

	/**
	 * Private, so callers use only the int constants.
	 */
	private ItemChoice()
	{}

	static
	{
		Enum.register(new Enum.SimpleEnum(ItemChoice.class, Integer.class) {{


			addConstant(StringDecoder.decode(new byte[] {}), PrimarySmtpAddress);

			addConstant(StringDecoder.decode(new byte[] {}), PrincipalName);

			addConstant(StringDecoder.decode(new byte[] {}), SID);

			addConstant(StringDecoder.decode(new byte[] {}), SmtpAddress);

	}});
	}
}
