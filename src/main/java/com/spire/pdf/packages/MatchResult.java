package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * One match of a {@link FontDirectory}: whether it succeeded, the text matched, where, and the
 * groups it captured.
 */
public class MatchResult
{
	/** The result of a search that found nothing. */
	public static final MatchResult FAILED = new MatchResult();

	private final boolean success;
	private final String value;
	private final int index;
	private final Groups groups;
	private final List<String> groupNames;

	private MatchResult()
	{
		success = false;
		value = "";
		index = 0;
		// FAILED has no groups at all, so even group 0 reads as EMPTY.
		groups = new Groups(new ArrayList<MatchGroup>());
		groupNames = new ArrayList<String>();
	}

	MatchResult(Matcher matcher, List<String> groupNames)
	{
		success = true;
		value = matcher.group();
		index = matcher.start();
		List<MatchGroup> list = new ArrayList<MatchGroup>();
		// Group 0 is the whole match, so the loop runs to groupCount inclusive.
		for (int i = 0; i <= matcher.groupCount(); i++)
		{
			// Names are looked up by group number; a group without one is named by its number,
			// e.g. "2".
			String name = i < groupNames.size() ? groupNames.get(i) : null;
			String text = matcher.group(i);
			// A group that took no part becomes EMPTY, losing its number, name and start, so
			// lookup by its name also gives EMPTY.
			list.add(text == null ? MatchGroup.EMPTY
					: new MatchGroup(text, value, name == null ? Integer.toString(i) : name, true, matcher.start(i)));
		}
		groups = new Groups(list);
		// The list is kept as passed, so later changes to it show here.
		this.groupNames = groupNames;
	}

	/** The result's groups by number, with its group names, as PageLabelList reads them. */
	public static GroupTable getGroupTable(MatchResult result)
	{
		return new GroupTable(result.groups, result.groupNames);
	}

	public boolean isSuccess()
	{
		return success;
	}

	public boolean getSuccess()
	{
		return success;
	}

	public boolean success()
	{
		return success;
	}

	public boolean isMatched()
	{
		return success;
	}

	public boolean matches()
	{
		return success;
	}

	public boolean isFound()
	{
		return success;
	}

	public boolean isValid()
	{
		return success;
	}

	/** The text matched. */
	public String getValue()
	{
		return value;
	}

	public String getText()
	{
		return value;
	}

	/** Where the match starts in the input. */
	public int getIndex()
	{
		return index;
	}

	public int getStartIndex()
	{
		return index;
	}

	public int getLength()
	{
		return value.length();
	}

	public Groups getGroups()
	{
		return groups;
	}

	public Groups getGroup()
	{
		return groups;
	}

	/** The groups of a match, by number (0 is the whole match) or by name; a missing group is the empty one. */
	public static class Groups
	{
		private final List<MatchGroup> list;

		Groups(List<MatchGroup> list)
		{
			this.list = list;
		}

		public int getCount()
		{
			return list.size();
		}

		public MatchGroup get(int number)
		{
			// Out-of-range numbers, negative ones included, give EMPTY rather than throwing.
			return number >= 0 && number < list.size() ? list.get(number) : MatchGroup.EMPTY;
		}

		public MatchGroup get(String name)
		{
			for (MatchGroup group : list)
			{
				// name must not be null; the first group with that name wins.
				if (name.equals(group.getName()))
				{
					return group;
				}
			}
			return MatchGroup.EMPTY;
		}

		public MatchGroup getGroup(int number)
		{
			return get(number);
		}

		public MatchGroup getGroup(String name)
		{
			return get(name);
		}

		public MatchGroup getOrDefault(int number)
		{
			return get(number);
		}

		public MatchGroup getOrDefault(String name)
		{
			return get(name);
		}

		public MatchGroup lookup(String name)
		{
			return get(name);
		}
	}
}
