package com.aspose.email;

/**
 * Gives the RTF character set (the \fcharset value of a font) that goes with a Windows code page.
 */
final class CharsetLookup
{
	// code page, character set
	private static final int[][] CHARSETS = {
		{ 1252, 0 },
		{ 10000, 77 },
		{ 932, 128 },
		{ 949, 129 },
		{ 1361, 130 },
		{ 936, 134 },
		{ 950, 136 },
		{ 1253, 161 },
		{ 1254, 162 },
		{ 1258, 163 },
		{ 1255, 177 },
		{ 1256, 178 },
		{ 1257, 186 },
		{ 1251, 204 },
		{ 874, 222 },
		{ 1250, 238 },
		{ 437, 254 },
		{ 850, 255 },
	};

	private CharsetLookup()
	{
	}

	/**
	 * Gets the character set of the code page: the default (ANSI, 0) for a code page that has
	 * none of its own.
	 */
	static int getCharset(int codePage)
	{
		// Linear scan, first match wins. For example, 1251 gives 204, and an unlisted code page
		// gives 0, the same as 1252.
		for (int[] entry : CHARSETS)
		{
			if (entry[0] == codePage)
				return entry[1];
		}
		return 0;
	}
}
