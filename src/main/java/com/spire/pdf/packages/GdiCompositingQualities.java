package com.spire.pdf.packages;

// Hidden-string holder: decodeText is a stand-in that returns the empty string.

//
// Integer values of GDI compositing qualities and their names.
//
@FeatureFlag
public final class GdiCompositingQualities
{
	public static final int INVALID_QUALITY = -1;
	public static final int DEFAULT_QUALITY = 0;
	public static final int HIGH_SPEED_QUALITY = 1;
	public static final int HIGH_QUALITY = 2;
	public static final int GAMMA_CORRECTED_QUALITY = 3;
	public static final int ASSUME_LINEAR_QUALITY = 4;
	public static final int MAX_QUALITY = 6;

	
	//
	// Get a text description for specified GdiCompositingQuality.
	//
	public static String getText(int gdiCompositingQuality)
	{
		switch (gdiCompositingQuality)
		{
		case -1:
			return StringTable.decodeString("");
		case 0:
			return "";
		case 1:
			return StringTable.decodeString("");
		case 2:
			return ValueBase.xorString("");
		case 3:
			return StringTable.decodeString("");
		case 4:
			return ValueBase.xorString("");
		default:
			return ValueBase.xorString("");
		}
	}

	//
	// Get the name of the specified GdiCompositingQuality.
	//
	public static String getName(int gdiCompositingQuality)
	{
		switch (gdiCompositingQuality)
		{
		case -1:
			return StringTable.decodeString("");
		case 0:
			return "";
		case 1:
			return StringTable.decodeString("");
		case 2:
			return ValueBase.xorString("");
		case 3:
			return StringTable.decodeString("");
		case 4:
			return ValueBase.xorString("");
		default:
			return ValueBase.xorString("");
		}
	}

	//
	// Decodes a string by XOR-ing its characters, from the last one backwards, with two alternating keys.
	//
	public static String xorDecode(String s)
	{
		int unusedKey = (2 ^ 5) << 3 ^ 4;
		int length = s.length();
		char[] cs = new char[length];
		int secondKey = (3 ^ 5) << 4 ^ (3 ^ 5) << 1;
		int index;
		int next = index = length - 1;
		int firstKey = 1 << 3 ^ 4;
		for (; next >= 0; next = index)
		{
			int position = index;
			char charAt = s.charAt(position);
			index--;
			cs[position] = (char) (charAt ^ firstKey);
			if (index < 0)
			{
				break;
			}
			int otherPosition = index;
			index--;
			cs[otherPosition] = (char) (s.charAt(otherPosition) ^ secondKey);
		}
		return new String(cs);
	}
	
	//
	// Get all defined quality values.
	//
	public static int[] getAllQualityValues()
	{
		return new int[] { 0, 1, 2, 3, 4, -1 };
	}

	//
	// Convert quality name to corresponding quality value
	//
	public static int parseQualityName(String gdiCompositingQualityName)
	{
		if ("".equals(gdiCompositingQualityName))
		{
			return 0;
		}
		else if (StringTable.decodeString("").equals(gdiCompositingQualityName))
		{
			return 1;
		}
		else if (ValueBase.xorString("").equals(gdiCompositingQualityName))
		{
			return 2;
		}
		else if (StringTable.decodeString("").equals(gdiCompositingQualityName))
		{
			return 3;
		}
		else if (ValueBase.xorString("").equals(gdiCompositingQualityName))
		{
			return 4;
		}
		else if (StringTable.decodeString("").equals(gdiCompositingQualityName))
		{
			return -1;
		}
		throw new IllegalArgumentException(ValueBase.xorString(""));
	}
	
	private GdiCompositingQualities()
	{
	}

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeText(String s) {
        return "";
    }
}
