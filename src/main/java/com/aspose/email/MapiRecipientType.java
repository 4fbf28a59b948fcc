/*
 * Defines recipient-type constants: TO, CC and BCC as 1 to 3, plus high values for P1, SUBMITTED
 * and Unknown. These are registered with the library Enum. Unknown (0xffffffff) is -1 as an int,
 * the value getRecipientType returns when no type is stored.
 */
package com.aspose.email;

/** 
 <p>Specifies the type of recipient.</p>
*/
public final class MapiRecipientType extends com.aspose.email.system.Enum
{
	public static final int MAPI_BCC = 0x00000003;
	public static final int MAPI_CC = 0x00000002;
	public static final int MAPI_P1 = 0x10000000;
	public static final int MAPI_SUBMITTED = 0x80000000;
	public static final int MAPI_TO = 0x00000001;
	public static final int Unknown = 0xffffffff;


	static 
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiRecipientType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[]{}), 3L);
				addConstant(StringDecoder.decode(new byte[]{}), 2L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x10000000L);
				// 0x80000000 as an int is -2147483648, so the negative long matches the
				// MAPI_SUBMITTED field.
				addConstant(StringDecoder.decode(new byte[]{}), -2147483648L);
				addConstant(StringDecoder.decode(new byte[]{}), 0x00000001L);
				// -1 matches Unknown, since 0xffffffff is -1 as an int.
				addConstant(StringDecoder.decode(new byte[]{}), -1L);
			}
		});
	}

	private MapiRecipientType()
	{
	}
}
