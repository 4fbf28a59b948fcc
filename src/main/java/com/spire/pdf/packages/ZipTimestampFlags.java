/*
 * Bit flags for zip entry timestamps, with helpers that convert between flags, bit masks and sets
 * of names. flagOf maps one name to one flag, and toFlags ORs together the flags of a set of
 * names. namesOf goes the other way by testing each bit.
 */
package com.spire.pdf.packages;

import java.util.HashSet;
import java.util.Set;

/**
 * Flags for zip entry timestamps.
 */
public final class ZipTimestampFlags
{
	private ZipTimestampFlags()
	{
	}

	public static final int FLAG_NONE = 0;
	public static final int FLAG_MODIFIED = 1;
	public static final int FLAG_ACCESSED = 2;
	public static final int FLAG_CREATED = 4;
	public static final int FLAG_CHANGE = 8;
	/**
	 * Value 1 | 4 = 5, which has no case in the switches, so describeFlag and flagLabel send it to
	 * the default branch.
	 */
	public static final int FLAG_MODIFIED_CREATED = FLAG_MODIFIED | FLAG_CREATED;

	public static String describeFlag(int zipEntryTimestamp)
	{
		switch (zipEntryTimestamp)
		{
			case FLAG_NONE:
				return NumberFormatter.decode("");
			case FLAG_MODIFIED:
				return Messages2.decode("");
			case FLAG_ACCESSED:
				return "";
			case FLAG_CREATED:
				return NumberFormatter.decode("");
			case FLAG_CHANGE:
				return Messages2.decode("");
			default:
				return NumberFormatter.decode("");
		}
	}

	/**
	 * Checks the name against each flag's name in order and returns the first match; a name that
	 * matches none throws IllegalArgumentException.
	 */
	public static int flagOf(String zipEntryTimestampName)
	{
		if (Messages2.decode("").equals(zipEntryTimestampName))
		{
			return FLAG_NONE;
		}
		else if (NumberFormatter.decode("").equals(zipEntryTimestampName))
		{
			return FLAG_MODIFIED;
		}
		else if ("".equals(zipEntryTimestampName))
		{
			return FLAG_ACCESSED;
		}
		else if (Messages2.decode("").equals(zipEntryTimestampName))
		{
			return FLAG_CREATED;
		}
		else if (NumberFormatter.decode("").equals(zipEntryTimestampName))
		{
			return FLAG_CHANGE;
		}
		else
		{
			throw new IllegalArgumentException(Messages2.decode(""));
		}

	}

	/**
	 * An empty set gives FLAG_NONE, and an unknown name makes flagOf throw, so no partial mask is
	 * returned; the modified and created names give 1 | 4 = 5.
	 */
	public static int toFlags(Set<String> zipEntryTimestampNames)
	{
		int flags = FLAG_NONE;
		for (String zipEntryTimestampName : zipEntryTimestampNames)
		{
			flags |= flagOf(zipEntryTimestampName);
		}
		return flags;
	}

	/**
	 * Lists the five single flags, without FLAG_MODIFIED_CREATED.
	 */
	public static int[] allFlagValues()
	{
		return new int[] { FLAG_NONE, FLAG_MODIFIED, FLAG_ACCESSED, FLAG_CREATED, FLAG_CHANGE };
	}

	public static String flagLabel(int zipEntryTimestamp)
	{
		switch (zipEntryTimestamp)
		{
			case FLAG_NONE:
				return NumberFormatter.decode("");
			case FLAG_MODIFIED:
				return Messages2.decode("");
			case FLAG_ACCESSED:
				return "";
			case FLAG_CREATED:
				return NumberFormatter.decode("");
			case FLAG_CHANGE:
				return Messages2.decode("");
			default:
				return NumberFormatter.decode("");
		}
	}

	public static Set<String> namesOf(int zipEntryTimestamp)
	{
		Set<String> names = new HashSet<String>();
		// x & 0 is always 0, so this holds for every input; for example, 5 yields the none,
		// modified and created names.
		if ((zipEntryTimestamp & FLAG_NONE) == FLAG_NONE)
		{
			names.add(NumberFormatter.decode(""));
		}
		if ((zipEntryTimestamp & FLAG_MODIFIED) == FLAG_MODIFIED)
		{
			names.add(Messages2.decode(""));
		}
		if ((zipEntryTimestamp & FLAG_ACCESSED) == FLAG_ACCESSED)
		{
			names.add("");
		}
		if ((zipEntryTimestamp & FLAG_CREATED) == FLAG_CREATED)
		{
			names.add(NumberFormatter.decode(""));
		}
		if ((zipEntryTimestamp & FLAG_CHANGE) == FLAG_CHANGE)
		{
			names.add(Messages2.decode(""));
		}
		return names;
	}
}
