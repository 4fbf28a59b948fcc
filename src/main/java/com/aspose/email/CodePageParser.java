package com.aspose.email;

/**
 * Reads the ANSI code page an RTF document declares (the \ansicpgN control word).
 */
final class CodePageParser
{
	private static final String CONTROL_WORD = "\\ansicpg";

	private CodePageParser()
	{
	}

	/**
	 * Gets the declared code page, or null when the document declares none.
	 */
	static Integer parse(String rtf)
	{
		if (rtf == null)
		{
			return null;
		}

		int index = rtf.indexOf(CONTROL_WORD);
		if (index < 0)
		{
			return null;
		}

		int start = index + CONTROL_WORD.length();
		int end = start;
		// At most 9 digits, so parseInt cannot overflow: 999,999,999 < 2,147,483,647. Only the
		// first \ansicpg is read.
		while (end < rtf.length() && end - start < 9 && Character.isDigit(rtf.charAt(end)))
		{
			end++;
		}
		// "\ansicpg" with no digits after it counts as no declaration.
		if (end == start)
		{
			return null;
		}
		return Integer.valueOf(Integer.parseInt(rtf.substring(start, end)));
	}
}
