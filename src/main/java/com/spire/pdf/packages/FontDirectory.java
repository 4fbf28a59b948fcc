package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A regular expression over java.util.regex. The options are java.util.regex.Pattern flags
 * (66 is CASE_INSENSITIVE | UNICODE_CASE). Matching finds the first occurrence in the input, as a
 * .NET Regex does; names of groups written (?&lt;name&gt;...) are kept for lookup by name.
 */
public class FontDirectory
{
	private final String source;
	private final Pattern pattern;
	private final List<String> groupNames;

	public FontDirectory(String pattern)
	{
		this(pattern, 0);
	}

	public FontDirectory(String pattern, int options)
	{
		if (pattern == null)
		{
			throw new NullPointerException("pattern");
		}
		this.source = pattern;
		// The options are passed straight through as Pattern flags.
		this.pattern = Pattern.compile(pattern, options);
		this.groupNames = readGroupNames(pattern);
	}

	/** The names of the capturing groups by number (index 0 is the whole match); null for unnamed groups. */
	private static List<String> readGroupNames(String pattern)
	{
		List<String> names = new ArrayList<String>();
		// Slot 0 stands for the whole match, so each list index equals its group number.
		names.add(null);
		boolean inClass = false;
		for (int i = 0; i < pattern.length(); i++)
		{
			char c = pattern.charAt(i);
			if (c == '\\')
			{
				// The escaped character is skipped, so \( and \[ open neither a group nor a class.
				i++;
			}
			else if (inClass)
			{
				// Inside a class, parentheses are literal. The class ends at the first unescaped
				// ].
				if (c == ']')
					inClass = false;
			}
			else if (c == '[')
			{
				inClass = true;
			}
			else if (c == '(')
			{
				if (i + 1 < pattern.length() && pattern.charAt(i + 1) == '?')
				{
					// Only (?< followed by a letter is a named group. (?<= and (?<! fail the
					// letter test, and other (? forms do not capture, so none of them takes a
					// number.
					if (i + 2 < pattern.length() && pattern.charAt(i + 2) == '<' && i + 3 < pattern.length()
							&& Character.isLetter(pattern.charAt(i + 3)))
					{
						int end = pattern.indexOf('>', i + 3);
						// A name with no closing > is recorded as unnamed.
						names.add(end < 0 ? null : pattern.substring(i + 3, end));
					}
				}
				else
				{
					// A plain ( is a numbered capturing group.
					names.add(null);
				}
			}
		}
		return names;
	}

	/** The first match in the input (a failed match when there is none). */
	public MatchResult match(String input)
	{
		Matcher matcher = pattern.matcher(input);
		// Every failed match returns the same shared FAILED instance.
		return matcher.find() ? new MatchResult(matcher, groupNames) : MatchResult.FAILED;
	}

	public MatchResult parse(String input)
	{
		return match(input);
	}

	public MatchResult lookup(String input)
	{
		return match(input);
	}

	public MatchResult check(String input)
	{
		return match(input);
	}

	/** Every match in the input, in order. */
	public RegexMatches findAll(String input)
	{
		List<MatchResult> matches = new ArrayList<MatchResult>();
		Matcher matcher = pattern.matcher(input);
		while (matcher.find())
		{
			matches.add(new MatchResult(matcher, groupNames));
		}
		return new RegexMatches(matches);
	}

	public boolean isMatch(String input)
	{
		// Uses find, not a whole-input match, so this and matches() are true when any part of the
		// input matches.
		return pattern.matcher(input).find();
	}

	public boolean matches(String input)
	{
		return isMatch(input);
	}

	/** Replaces every match; the replacement refers to groups as $1 or ${name}. */
	public String replace(String input, String replacement)
	{
		// Uses Java replacement syntax, so a literal $ or \ in the replacement must be escaped.
		return pattern.matcher(input).replaceAll(replacement);
	}

	/** Replaces every match by the text the decoder gives for it. */
	public String replace(String input, MatchDecoder decoder)
	{
		Matcher matcher = pattern.matcher(input);
		StringBuilder result = new StringBuilder();
		int last = 0;
		while (matcher.find())
		{
			// Text between matches is copied unchanged. The decoder's text is inserted as is, with
			// no $ references resolved.
			result.append(input, last, matcher.start());
			result.append(decoder.decode(new MatchResult(matcher, groupNames)));
			last = matcher.end();
		}
		result.append(input, last, input.length());
		return result.toString();
	}

	/** The pieces of the input between the matches, empty pieces included. */
	public String[] split(String input)
	{
		// A limit of -1 keeps trailing empty pieces, which split drops by default.
		return pattern.split(input, -1);
	}

	public static String[] split(String input, String pattern)
	{
		// The static helpers compile the pattern again on every call.
		return new FontDirectory(pattern).split(input);
	}

	public static MatchResult matchInput(String input, String pattern)
	{
		return new FontDirectory(pattern).match(input);
	}

	public static boolean isMatchInput(String input, String pattern, int options)
	{
		return new FontDirectory(pattern, options).isMatch(input);
	}

	public static RegexMatches findAll(String input, String pattern, int options)
	{
		return new FontDirectory(pattern, options).findAll(input);
	}

	/**
	 * Only tests whether the given pattern matches anywhere; the name adds no check of its own.
	 */
	public static boolean matchesPunctuation(String input, String pattern)
	{
		return new FontDirectory(pattern).isMatch(input);
	}

	public static boolean isOnlyHex(String input, String pattern)
	{
		return new FontDirectory(pattern).isMatch(input);
	}

	@Override
	public String toString()
	{
		return source;
	}
}
