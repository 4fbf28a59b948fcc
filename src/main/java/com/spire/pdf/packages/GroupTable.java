package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The groups of a {@link MatchResult} as {@link PageLabelList} reads them: the captured text by
 * group number (null for a group that took no part), the highest group number, and the names of
 * the named groups, each to its number less one.
 */
public final class GroupTable
{
	private final MatchResult.Groups groups;
	private final Map<String, Integer> nameMap = new HashMap<String, Integer>();

	GroupTable(MatchResult.Groups groups, List<String> groupNames)
	{
		this.groups = groups;
		// Index 0 is skipped. A name at index i maps to i - 1, so group 3 named "x" maps to 2.
		for (int i = 1; i < groupNames.size(); i++)
		{
			if (groupNames.get(i) != null)
			{
				nameMap.put(groupNames.get(i), i - 1);
			}
		}
	}

	public int getMaxIndex()
	{
		// The count includes group 0, so three groups give 2.
		return groups.getCount() - 1;
	}

	/** The text group index captured; null when it took no part in the match. */
	public String getText(int index)
	{
		MatchGroup group = groups.get(index);
		// A group that took no part gives null, not an empty string.
		return group.isSuccess() ? group.getValue() : null;
	}

	/** The table that holds the name map: this one. */
	public GroupTable getOwner()
	{
		return this;
	}

	public Map<String, Integer> getNameMap()
	{
		return nameMap;
	}
}
