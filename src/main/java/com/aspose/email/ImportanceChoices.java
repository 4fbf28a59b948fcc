/*
 * Defines message importance levels as ints: Low 0, Normal 1 and High 2, with Undefined at -1,
 * below that range, for an unset value. All four are registered as a SimpleEnum when the class is
 * initialized.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/** 
 指定用于指示邮件的相对重要性的值。
*/
final public class ImportanceChoices extends com.aspose.email.system.Enum
{
	/**
	 重要性未定义。
	*/
	public static final int Undefined = -1;

	/**
	 低。
	*/
	public static final int Low = 0;

	/**
	 普通。
	*/
	public static final int Normal = 1;

	/**
	 高。
	*/
	public static final int High = 2;

	/**
	 * No instances; only the constants are used.
	 */
	private ImportanceChoices()
	{}

	static
	{
		Enum.register(new Enum.SimpleEnum(ImportanceChoices.class, Integer.class) {{


			addConstant(StringDecoder.decode(new byte[] {}), Undefined);

			addConstant(StringDecoder.decode(new byte[] {}), Low);

			addConstant(StringDecoder.decode(new byte[] {}), Normal);

			addConstant(StringDecoder.decode(new byte[] {}), High);

	}});
	}
}
