package com.aspose.email;

/** 
 Specifies the gender of the contact.
*/
public final class MapiContactGender extends com.aspose.email.system.Enum
{
/** 
 The gender for the contact is unknown.
*/
	public static final int Unspecified = 0;

/** 
 The contact is female.
*/
	public static final int Female = 1;

/** 
 The contact is male.
*/
	public static final int Male = 2;

	static
	{
		com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(MapiContactGender.class, Integer.class) {{
				addConstant(StringDecoder.decode(new byte[]{}), 0L);			addConstant(StringDecoder.decode(new byte[]{}), 1L);			addConstant(StringDecoder.decode(new byte[]{}), 2L);		}});
	}

	private MapiContactGender()
	{
	}
}
