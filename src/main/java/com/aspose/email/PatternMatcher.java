package com.aspose.email;

import java.util.regex.Pattern;

/**
 * Tells whether a regular expression matches somewhere in a text.
 */
final class PatternMatcher
{
	private PatternMatcher()
	{
	}

	static boolean isMatch(String input, String pattern)
	{
		// Either argument null gives false rather than an exception.
		if (input == null || pattern == null)
		{
			return false;
		}
		// find searches anywhere, so "b" is found in "abc".
		return Pattern.compile(pattern).matcher(input).find();
	}
}
