package com.aspose.email;

/** 
 Enumeration indicates kinds of property names.
*/
public final class NamedPropertyKind extends com.aspose.email.system.Enum
{
	/** 
	 A property name is numerical.
	*/
	public static final int Numerical = 0;
	/** 
	 A property name is string.
	*/
	public static final int String = 1;
	
	static
	{
		com.aspose.email.system.Enum.register(new SimpleEnum(NamedPropertyKind.class, Integer.class)
		{
			{
				addConstant(StringDecoder.a(new byte[] {}), Numerical);
				addConstant(StringDecoder.a(new byte[] {}), String);
			}
		});
	}
}
