package com.aspose.email;

class LiteralMatcher implements CharacterSink
{
	public final void setPattern(String value)
	{
		pattern = value;
		matchPos = 0;
	}

	private String pattern;

	public final void reset()
	{
		matchPos = -1;
	}

	@Override
	public final void writeChar(int ch)
	{
		// characters of another kind end the match
		if (UnicodeHelper.charCount(ch) != 1)
		{
			matchPos = -1;
		}
		else
		{
			// check current matching stage
			if (matchPos == 0)
			{
				// skip leading white spaces
				if (UnicodeHelper.isWhitespace((char)ch))
					return;
			}
			else
			{
				// check pattern end
				if (matchPos == pattern.length())
				{
					// only white spaces allowed at the end of the token
					if (!UnicodeHelper.isWhitespace((char)ch))
						matchPos = -1;
					return;
				}
			}

			// check match
			if ((char) ch != pattern.charAt(matchPos))
				matchPos = -1;
			else
				matchPos++;
		}
	}

	@Override
	public final void writeChars(char[] chars, int startIndex, int count)
	{
		if (isMatching())
		{
			final int endIndex = startIndex + count;

			// loop through characters
			while (startIndex < endIndex)
			{
				// check current matching stage
				if (matchPos == 0)
				{
					// skip leading white spaces
					if (UnicodeHelper.isWhitespace(chars[startIndex]))
					{
						++startIndex;
					}
					else
					{
						// check match
						if (chars[startIndex] != pattern.charAt(matchPos))
						{
							// stop checking
							matchPos = -1;
							return;
						}

						// increment indexes
						++startIndex;
						++matchPos;
					}
				}
				else if (matchPos == pattern.length())
				{
					// only white spaces allowed at the end of the token
					if (UnicodeHelper.isWhitespace(chars[startIndex]))
					{
						++startIndex;
					}
					else
					{
						// stop checking
						matchPos = -1;
						return;
					}
				}
				else
				{
					// check match
					if (chars[startIndex] != pattern.charAt(matchPos))
					{
						// stop checking
						matchPos = -1;
						return;
					}

					// increment indexes
					++startIndex;
					++matchPos;
				}
			}
		}
	}

	private int matchPos;

	public final boolean isMatching()
	{
		return (matchPos >= 0);
	}

	@Override
	public final boolean isClosed()
	{
		return (matchPos < 0);
	}

	public final boolean isComplete()
	{
		return (matchPos == pattern.length());
	}
}
