package com.aspose.email;

/** 
 Data values associated with MAPI and datatype.
*/
public final class PropertyDataType extends com.aspose.email.system.Enum
{
	/** 
	 Unspecified property type
	*/
	public static final int Unspecified = 0x0000;
	/** 
	 MAPI_NULL property type: none
	*/
	public static final int Null = 0x0001;
	/** 
	 MAPI_SHORT property type: 2-byte integer.
	*/
	public static final int Integer16 = 0x0002;
	/** 
	 MAPI_INT property type: 4-byte integer.
	*/
	public static final int Integer32 = 0x0003;
	/** 
	 MAPI_FLOAT property type: 4-byte floating point.
	*/
	public static final int Floating32 = 0x0004;
	/** 
	 MAPI_DOUBLE property type: floating point double.
	*/
	public static final int Floating64 = 0x0005;
	/** 
	 MAPI_CURRENCY property type: Currency data type.
	*/
	public static final int Currency = 0x0006;
	/** 
	 MAPI_APPTIME property type: floating point date/time value.
	*/
	public static final int FloatingTime = 0x0007;
	/** 
	 MAPI_ERROR property type: 32-bit signed int.
	*/
	public static final int ErrorCode = 0x000A;
	/** 
	 MAPI_BOOLEAN property type: 2-byte integer, TRUE if <>0, False if 0.
	*/
	public static final int Boolean = 0x000B;
	/** 
	 MAPI_OBJECT property type: an embedded object in a property.
	*/
	public static final int Object = 0x000D;
	/** 
	 MAPI_INT8BYTE property type: 8-byte integer.
	*/
	public static final int Integer64 = 0x0014;
	/** 
	 MAPI_STRING property type: string data.
	*/
	public static final int String8 = 0x001E;
	/** 
	 MAPI_UNICODE_STRING property type: string data.
	*/
	public static final int String = 0x001F;
	/** 
	 MAPI_SYSTIME property type: date/time stamp property type.
	*/
	public static final int Time = 0x0040;
	/** 
	 MAPI_CLSID property type: GUID.
	*/
	public static final int Guid = 0x0048;
	/** 
	 SRowSet property type: server Entry Identifier;  reference to a value in the table row set stream.
	*/
	public static final int ServerId = 0x00FB;
	/** 
	 SRestriction property type: embedded restriction within a property.
	*/
	public static final int Restriction = 0x00FD;
	/** 
	 SActionBlock property type: embedded SActionBlock within a property as specified by ROP_ADDRULE.
	*/
	public static final int RuleAction = 0x00FE;
	/** 
	 MAPI_BINARY property type: variable-length byte string.
	*/
	public static final int Binary = 0x0102;
	/** 
	 Array of 2-byte integers.
	*/
	public static final int MultipleInteger16 = 0x1002;
	/** 
	 Array of 4-byte integers (long).
	*/
	public static final int MultipleInteger32 = 0x1003;
	/** 
	 Array of floats, stored as 4 bytes integers.
	*/
	public static final int MultipleFloating32 = 0x1004;
	/** 
	 Array of double.
	*/
	public static final int MultipleFloating64 = 0x1005;
	/** 
	 Array of Currency values.
	*/
	public static final int MultipleCurrency = 0x1006;
	/** 
	 Array of datetime values.
	*/
	public static final int MultipleFloatingTime = 0x1007;
	/** 
	 Array of Boolean values.
	*/
	public static final int MultipleBoolean = 0x100B;
	/** 
	 Array of byte[8].
	*/
	public static final int MultipleInteger64 = 0x1014;
	/** 
	 Array of Ansi strings.
	*/
	public static final int MultipleString8 = 0x101E;
	/** 
	 Array of Unicode strings.
	*/
	public static final int MultipleString = 0x101F;
	/** 
	 Array of Date/Time values.
	*/
	public static final int MultipleTime = 0x1040;
	/** 
	 Array of GUIDs.
	*/
	public static final int MultipleGuid = 0x1048;
	/** 
	 Array of binary objects (byte[]).
	*/
	public static final int MultipleBinary = 0x1102;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PropertyDataType.class, Integer.class)
		{
			{
				addConstant(StringDecoder.decode(new byte[] {}), 0x0000L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0001L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0002L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0003L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0004L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0005L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0006L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0007L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x000AL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x000BL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0014L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x001FL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x001EL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0040L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0048L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x00FBL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x00FDL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x00FEL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x0102L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1002L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1003L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1004L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1005L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1006L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1007L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x100BL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1014L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x101FL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x101EL);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1040L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1048L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x1102L);
				addConstant(StringDecoder.decode(new byte[] {}), 0x000DL);
			}
		});
	}

	private PropertyDataType()
	{
	}
}
