/*
 * Defines nine numbered mode constants, with MODE_9_A and MODE_9_B both equal to 9, and converts
 * between numbers and strings. getModeName and getModeDisplayName map a number to text through a
 * switch whose default returns text for unknown numbers. getModeIndex maps text back and throws
 * when nothing matches, and getModeValues lists each number once.
 */
package com.spire.pdf.packages;

/** GDI mapping mode values. */
@Enabled
public final class MapModes
{
	
	public static final int MODE_1 = 1;
	
	public static final int MODE_2 = 2;
	
	public static final int MODE_3 = 3;
	
	public static final int MODE_4 = 4;
	
	public static final int MODE_5 = 5;
	
	public static final int MODE_6 = 6;
	
	public static final int MODE_7 = 7;
	
	public static final int MODE_8 = 8;
	
	public static final int MODE_9_A = 9;
	
	/**
	 * Has the same value as MODE_9_A, so the switches and getModeValues use only MODE_9_A, since
	 * Java rejects two case labels with one value.
	 */
	public static final int MODE_9_B = 9;
	
	/**
	 * Returns the name of the specified map mode.
	 * 
	 * @param gdiMapMode
	 *            The number of the map mode. See {@link #getModeValues()}.
	 * @return The name of the map mode.
	 */
	public static String getModeName(int gdiMapMode)
	{
		// Unknown numbers, such as 0 or 10, fall to the default branch instead of throwing.
		switch(gdiMapMode)
		{
			case MODE_1:
				return "";
			case MODE_2:
				return GrowableByteBuffer.decodeText("");
			case MODE_3:
				return ObjectWrapper3.decodeString("");
			case MODE_4:
				return GrowableByteBuffer.decodeText("");
			case MODE_5:
				return ObjectWrapper3.decodeString("");
			case MODE_6:
				return GrowableByteBuffer.decodeText("");
			case MODE_7:
				return ObjectWrapper3.decodeString("");
			case MODE_8:
				return GrowableByteBuffer.decodeText("");
			case MODE_9_A:
				return ObjectWrapper3.decodeString("");
			default:
				return GrowableByteBuffer.decodeText("");
		}
	}
	
	public static int[] getModeValues()
	{
		return new int[] {MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9_A };
	}
	
	/**
	 * Private so the class is used only through its static members.
	 */
	private MapModes()
	{
	}
	
	public static int getModeIndex(String gdiMapModeName)
	{
		// Names are compared in order from MODE_1 to MODE_9_A and the first equal one wins. The
		// first check puts the literal on the left, so a null argument does not fail there.
		if("".equals(gdiMapModeName))
			return MODE_1;
		else if(ObjectWrapper3.decodeString("").equals(gdiMapModeName))
			return MODE_2;
		else if(GrowableByteBuffer.decodeText("").equals(gdiMapModeName))
			return MODE_3;
		else if(ObjectWrapper3.decodeString("").equals(gdiMapModeName))
			return MODE_4;
		else if(GrowableByteBuffer.decodeText("").equals(gdiMapModeName))
			return MODE_5;
		else if(ObjectWrapper3.decodeString("").equals(gdiMapModeName))
			return MODE_6;
		else if(GrowableByteBuffer.decodeText("").equals(gdiMapModeName))
			return MODE_7;
		else if(ObjectWrapper3.decodeString("").equals(gdiMapModeName))
			return MODE_8;
		else if(GrowableByteBuffer.decodeText("").equals(gdiMapModeName))
			return MODE_9_A;
		else
			throw new IllegalArgumentException(ObjectWrapper3.decodeString(""));
	}
	
	/**
	 * Returns the display name for the specified map mode.
	 * 
	 * @param gdiMapMode
	 *            The number of the map mode. See {@link #getModeValues()}.
	 * @return A display name for the map mode.
	 */
	public static String getModeDisplayName(int gdiMapMode)
	{
		// Covers the same numbers as getModeName, again with a default branch for any other value.
		switch(gdiMapMode)
		{
			case MODE_1:
				return "";
			case MODE_2:
				return GrowableByteBuffer.decodeText("");
			case MODE_3:
				return ObjectWrapper3.decodeString("");
			case MODE_4:
				return GrowableByteBuffer.decodeText("");
			case MODE_5:
				return ObjectWrapper3.decodeString("");
			case MODE_6:
				return GrowableByteBuffer.decodeText("");
			case MODE_7:
				return ObjectWrapper3.decodeString("");
			case MODE_8:
				return GrowableByteBuffer.decodeText("");
			case MODE_9_A:
				return ObjectWrapper3.decodeString("");
			default:
				return GrowableByteBuffer.decodeText("");
		}
	}
}
