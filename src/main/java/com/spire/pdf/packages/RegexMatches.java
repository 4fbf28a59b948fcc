package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.List;

/**
 * The matches of a regular expression in an input, in order.
 */
public class RegexMatches implements Iterable<MatchResult>
{
	private final List<MatchResult> matches;

	public RegexMatches(List<MatchResult> matches)
	{
		// The list is kept as given, so later changes to it show in count, get and iteration.
		this.matches = matches;
	}

	public int count()
	{
		return matches.size();
	}

	public MatchResult get(int index)
	{
		// The index runs from 0 to count() - 1; others throw as List.get does.
		return matches.get(index);
	}

	public Iterator<MatchResult> iterator()
	{
		return matches.iterator();
	}
}
