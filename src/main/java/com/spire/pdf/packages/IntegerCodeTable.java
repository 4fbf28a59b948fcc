/*
 * Registers an enum-style mapping from names to the integer codes 1, 2, 3, 4, 254 and 255 with
 * EnumBase, so that EnumBase.getName can turn a code into text, as PageCacheLoader does for query
 * classes. Codes 1 to 4 are registered under two names each. The constants repeat the same values
 * for direct use, and the private constructor keeps instances from being made.
 */
package com.spire.pdf.packages;

public final class IntegerCodeTable
    extends EnumBase
{
    public static final int MAX_BYTE = 0xff;
    public static final int MAX_CODE = 0xfe;
    public static final int MIN_CODE = 0x01;

    public static final int TYPE_ONE = 0x01;

    public static final int TYPE_TWO = 0x02;

    public static final int TYPE_THREE = 0x03;
    public static final int TYPE_TRIPLE = 0x03;

    public static final int TYPE_QUAD = 0x04;
    public static final int FLAG_TWO = 0x02;
    public static final int CODE_SIZE = 4;

    static
	{
		register(new EnumRegistration(IntegerCodeTable.class, Integer.class)
		{
		    {
		        addEntry(ColorSetting.decodeText(""), 1L);
		        addEntry("", 1L);
		        addEntry(MessageStrings.decode(""), 2L);
		        addEntry("", 2L);
		        addEntry(ColorSetting.decodeText(""), 3L);
		        addEntry(MessageStrings.decode(""), 3L);
		        addEntry(ColorSetting.decodeText(""), 4L);
		        addEntry(MessageStrings.decode(""), 4L);
		        addEntry(ColorSetting.decodeText(""), 254L);
		        addEntry(MessageStrings.decode(""), 255L);
		    }

		});
	}

    private IntegerCodeTable()
    {
    }

}
