package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Represents type of Mapi property.
 */
public final class MapiPropertyType extends Enum
{
	/**
	 * Represents no MAPI property type.
	 */
	public final static int None = 0x0000;
	/**
	 * Represents the MAPI property type, PT_SHORT.
	 */
	public final static int PT_SHORT = 0x0002;
	/**
	 * Represents the MAPI property type, PT_LONG.
	 */
	public final static int PT_LONG = 0x0003;
	/**
	 * Represents the MAPI property type, PT_ERROR.
	 */
	public final static int PT_ERROR = 0x000A;
	/**
	 * Represents the MAPI property type, PT_BOOLEAN.
	 */
	public final static int PT_BOOLEAN = 0x000B;
	/**
	 * Represents the MAPI property type, PT_OBJECT.
	 */
	public final static int PT_OBJECT = 0x000D;
	/**
	 * Represents the MAPI property type, PT_LONGLONG.
	 */
	public final static int PT_LONGLONG = 0x0014;
	/**
	 * Represents the MAPI property type, PT_STRING8.
	 */
	public final static int PT_STRING8 = 0x001E;
	/**
	 * Represents the MAPI property type, PT_UNICODE.
	 */
	public final static int PT_UNICODE = 0x001F;
	/**
	 * Represents the MAPI property type, PT_SYSTIME.
	 */
	public final static int PT_SYSTIME = 0x0040;
	/**
	 * Represents the MAPI property type, PT_CLSID.
	 */
	public final static int PT_CLSID = 0x0048;
	/**
	 * Represents the MAPI property type, PT_SRESTRICTION.
	 */
	public final static int PT_SRESTRICTION = 0x00FD;
	/**
	 * Represents the MAPI property type, PT_ACTIONS.
	 */
	public final static int PT_ACTIONS = 0x00FE;
	/**
	 * Represents the MAPI property type, PT_BINARY.
	 */
	public final static int PT_BINARY = 0x0102;
	/**
	 * Represents the MAPI property type, PT_MV_xxx.
	 */
	public final static int PT_MV_xxx = 0x1000;
	/**
	 * Represents the MAPI property type, PT_MV_STRING8.
	 */
	public final static int PT_MV_STRING8 = 0x1000 | 0x001E;
	/**
	 * Represents the MAPI property type, PT_MV_UNICODE.
	 */
	public final static int PT_MV_UNICODE = 0x1000 | 0x001F;
	/**
	 * Represents the MAPI property type, PT_MV_BINARY.
	 */
	public final static int PT_MV_BINARY = 0x1000 | 0x0102;
	/**
	 * Represents the MAPI property type, PT_DOUBLE.
	 */
	public final static int PT_DOUBLE = 0x0005;
	/**
	 * Represents the MAPI property type, PT_FLOAT.
	 */
	public final static int PT_FLOAT = 0x0004;
	/**
	 * Represents the MAPI property type, PT_MV_FLOAT.
	 */
	public final static int PT_MV_FLOAT = 0x1000 | 0x0004;
	/**
	 * Represents the MAPI property type, PT_MV_DOUBLE.
	 */
	public final static int PT_MV_DOUBLE = 0x1000 | 0x0005;
	/**
	 * Represents the MAPI property type, PT_MV_CURRENCY.
	 */
	public final static int PT_MV_CURRENCY = 0x1000 | 0x0006;
	/**
	 * Represents the MAPI property type, PT_MV_APPTIME.
	 */
	public final static int PT_MV_APPTIME = 0x1000 | 0x0007;
	/**
	 * Represents the MAPI property type, PT_MV_LONGLONG.
	 */
	public final static int PT_MV_LONGLONG = 0x1000 | 0x0014;
	/**
	 * Represents the MAPI property type, PT_MV_CLSID.
	 */
	public final static int PT_MV_CLSID = 0x1000 | 0x0048;
	/**
	 * Represents the MAPI property type, PT_MV_SHORT.
	 */
	public final static int PT_MV_SHORT = 0x1000 | 0x0002;
	/**
	 * Represents the MAPI property type, PT_MV_SYSTIME.
	 */
	public final static int PT_MV_SYSTIME = 0x1000 | 0x0040;
	/**
	 * Represents the MAPI property type, PT_MV_BOOLEAN.
	 */
	public final static int PT_MV_BOOLEAN = 0x1000 | 0x000B;
	/**
	 * Represents the MAPI property type, PT_SVREID.
	 */
	public final static int PT_SVREID = 251;
	/**
	 * Represents the MAPI property type, PT_UNSPECIFIED.
	 */
	public final static int PT_UNSPECIFIED = 0x0000;
	/**
	 * Represents the MAPI property type, PT_NULL.
	 */
	public final static int PT_NULL = 0x0001;
	/**
	 * Represents the MAPI property type, PT_MV_LONG.
	 */
	public final static int PT_MV_LONG = 0x1000 | 0x0003;

	static
	{
		Enum.register(new SimpleEnum(MapiPropertyType.class, Integer.class)
			{
				{
					addConstant(StringDecoder.decode(new byte[]{}), 0X0000);
					addConstant(StringDecoder.decode(new byte[]{}), 0X0002);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0003);
					addConstant(StringDecoder.decode(new byte[]{}), 0x000A);
					addConstant(StringDecoder.decode(new byte[]{}), 0x000B);
					addConstant(StringDecoder.decode(new byte[]{}), 0x000D);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0014);
					addConstant(StringDecoder.decode(new byte[]{}), 0x001E);
					addConstant(StringDecoder.decode(new byte[]{}), 0x001F);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0040);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0048);
					addConstant(StringDecoder.decode(new byte[]{}), 0x00FD);
					addConstant(StringDecoder.decode(new byte[]{}), 0x00FE);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0102);
					addConstant(StringDecoder.decode(new byte[]{}), 0x1000);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x001E);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x001F);
					addConstant(StringDecoder.decode(new byte[]{}), MapiPropertyType.PT_MV_xxx | MapiPropertyType.PT_BINARY);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0005);
					addConstant(StringDecoder.decode(new byte[]{}), 0x0004);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0004);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0005);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0006);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0007);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0014);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0048);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0002);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x0040);
					addConstant(StringDecoder.decode(new byte[]{}), 0X1000 | 0x000B);
					addConstant(StringDecoder.decode(new byte[]{}), 251);
					addConstant(StringDecoder.decode(new byte[]{}), 0X0000);
					addConstant(StringDecoder.decode(new byte[]{}), 0X0001);
					addConstant(StringDecoder.decode(new byte[]{}), 0x1000 | 0x0003);
				}
			});
	}

	private MapiPropertyType()
	{
	}
}
