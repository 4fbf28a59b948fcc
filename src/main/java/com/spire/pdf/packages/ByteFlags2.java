/*
 * Holds the byte constants 2, 8, 16 and 32, and on class load registers each value under a name
 * with EnumBase as a Byte-typed enumeration.
 */
package com.spire.pdf.packages;

public final class ByteFlags2 extends EnumBase
{
	public static final byte FLAG_2 = 2;
    public static final byte FLAG_8 = 8;
    public static final byte FLAG_16 = 16;
    public static final byte FLAG_32 = 32;

	private ByteFlags2()
	{
		
	}
	
	static
	{
		register(new EnumRegistration(ByteFlags2.class, Byte.class)
		{
			{
				addEntry(FormatMessages.unscrambleString(""), 2L);
				addEntry(StringPool.decode(""), 8L);
				addEntry("", 16L);
				addEntry(FormatMessages.unscrambleString(""), 32L);
			}
		});
	}
}
