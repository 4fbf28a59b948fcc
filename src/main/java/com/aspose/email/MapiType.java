package com.aspose.email;

/** 
 MAPI property types.
*/
public final class MapiType extends com.aspose.email.system.Enum
{
	public static final int None = 0x00000000;

	/** 
	 A 2-byte signed integer. The value is equivalent to the data type that is defined by ANSI C as a short or, in Visual Basic, as an Integer.
	*/
	public static final int PT_SHORT = 0x00000002;

	/** 
	 A 4-byte signed integer. The value is equivalent to the data type that is defined by ANSI C as a long or, in Visual Basic, as a Long.
	*/
	public static final int PT_LONG = 0x00000003;

	/** 
	 A single-precision (4-byte) floating-point number. The value is equivalent to the data type that is defined by ANSI C as float or, in Visual Basic, as a Single.
	*/
	public static final int PT_FLOAT = 0x00000004;

	/** 
	 A double-precision (8-byte) floating-point number. The value is equivalent to the data type that is defined by ANSI C as a double or, in Visual Basic, as a Double.
	*/
	public static final int PT_DOUBLE = 0x00000005;

	/** 
	 A currency value, using a four-digit scale to store a fixed-point number in an 8-byte, two's complement integer. The value is equivalent to the Microsoft COM CURRENCY data type.
	*/
	public static final int PT_CURRENCY = 0x00000006;

	/** 
	 A number of type double in which the whole number is the number of days since December 31, 1899, and the fractional part is the fraction of the day elapsed since midnight. For example, midnight, January 1, 1900, is represented by 2.0, and 6 A.M., January 2, 1900, by 3.25. The value is equivalent to the Automation data type Date.
	*/
	public static final int PT_APPTIME = 0x00000007;

	/** 
	 A 4-byte error value. The 4-byte value is equivalent to the data type that is defined by the SCODE macro in the Ole2.h header. However, the value of the property is abstracted. A property may not represent an OLE scode for which the scode that is used by OLE Automation is not appropriate.
	*/
	public static final int PT_ERROR = 0x0000000A;

	/** 
	 A Boolean, stored in 2-byte form. A value of 0 represents False; 1 represents True. The value is equivalent to the data type that is defined by ANSI C as a short or, in Visual Basic, as an Integer.
	*/
	public static final int PT_BOOLEAN = 0x0000000B;

	/** 
	 An object value.
	*/
	public static final int PT_OBJECT = 0x0000000D;

	/** 
	 A 8-byte signed integer (LARGE_INTEGER). The value is equivalent to the data type, which is defined by ANSI C as longlong in Visual C++ programs.
	*/
	public static final int PT_LONGLONG = 0x00000014;

	/** 
	 A variable-length character string in which each character is stored as a Unicode (wide) character in a 2-byte value.
	*/
	public static final int PT_UNICODE = 0x0000001F;

	/** 
	 A variable-length character string in which each character is stored as a multibyte character in 1 or 2 bytes.
	*/
	public static final int PT_STRING8 = 0x0000001E;

	/** 
	 An 8-byte value, in which 0 represents midnight, January 1, 1601, and each tick (unit value) is 100 nanoseconds. The value is equivalent to the Microsoft Win32 FILETIME.
	*/
	public static final int PT_SYSTIME = 0x00000040;

	/** 
	 A 16-byte value that defines a globally unique identifier (GUID).
	*/
	public static final int PT_CLSID = 0x00000048;

	/** 
	 A variable-length array of bytes.
	*/
	public static final int PT_BINARY = 0x00000102;

	/** 
	 A multivalued MAPI_SHORT.
	*/
	public static final int PT_MV_SHORT = 0x00001002;

	/** 
	 A multivalued MAPI_LONG.
	*/
	public static final int PT_MV_LONG = 0x00001003;

	/** 
	 A multivalued MAPI_FLOAT.
	*/
	public static final int PT_MV_FLOAT = 0x00001004;

	/** 
	 A multivalued MAPI_DOUBLE.
	*/
	public static final int PT_MV_DOUBLE = 0x00001005;

	/** 
	 A multivalued MAPI_CURRENCY.
	*/
	public static final int PT_MV_CURRENCY = 0x00001006;

	/** 
	 A multivalued MAPI_APPTIME.
	*/
	public static final int PT_MV_APPTIME = 0x00001007;

	/** 
	 A multivalued MAPI_LONGLONG.
	*/
	public static final int PT_MV_LONGLONG = 0x00001014;

	/** 
	 A multivalued MAPI_UNICODE.
	*/
	public static final int PT_MV_UNICODE = 0x0000101F;

	/** 
	 A multivalued MAPI_STRING8.
	*/
	public static final int PT_MV_STRING8 = 0x0000101E;

	/** 
	 A multivalued MAPI_SYSTIME.
	*/
	public static final int PT_MV_SYSTIME = 0x00001040;

	/** 
	 A multivalued MAPI_CLSID.
	*/
	public static final int PT_MV_CLSID = 0x00001048;

	/** 
	 A multivalued MAPI_BINARY.
	*/
	public static final int PT_MV_BINARY = 0x00001102;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiType.class, Integer.class)
		{
			{
				addConstant(MessageDecoder.decode(new byte[]{}), None);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_SHORT);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_LONG);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_FLOAT);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_DOUBLE);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_CURRENCY);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_APPTIME);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_ERROR);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_BOOLEAN);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_OBJECT);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_LONGLONG);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_UNICODE);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_STRING8);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_SYSTIME);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_CLSID);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_BINARY);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_SHORT);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_LONG);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_FLOAT);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_DOUBLE);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_CURRENCY);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_APPTIME);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_LONGLONG);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_UNICODE);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_STRING8);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_SYSTIME);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_CLSID);
				addConstant(MessageDecoder.decode(new byte[]{}), PT_MV_BINARY);

			}
		});
	}

}
