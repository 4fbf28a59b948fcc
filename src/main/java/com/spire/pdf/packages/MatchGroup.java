package com.spire.pdf.packages;

/**
 * A group captured by a match: its text, the text of the whole match, its name, whether it took
 * part in the match, and where it starts.
 */
public class MatchGroup
{
	/** The group that did not take part in a match. */
	public static final MatchGroup EMPTY = new MatchGroup("", "", false);

	private final String value;
	private final String text;
	private final String name;
	private final boolean success;
	private final int index;

	public MatchGroup(String value, String text, boolean success)
	{
		// The name is empty and the start index 0, as for EMPTY.
		this(value, text, "", success, 0);
	}

	public MatchGroup(String value, String text, String name, boolean success, int index)
	{
		this.value = value;
		this.text = text;
		this.name = name;
		this.success = success;
		this.index = index;
	}

	public String getValue()
	{
		return value;
	}

	public String asText()
	{
		// Same as getValue: the group's own text, not the whole match's.
		return value;
	}

	/** The text of the whole match the group belongs to. */
	public String getText()
	{
		return text;
	}

	public String getName()
	{
		return name;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public boolean getSuccess()
	{
		return success;
	}

	public boolean isPresent()
	{
		return success;
	}

	public int getIndex()
	{
		return index;
	}

	public int getLength()
	{
		// EMPTY has length 0, since its value is the empty string.
		return value.length();
	}

	/** The captures of the group: the one capture when it took part in the match, else none. */
	public CaptureList getCaptures()
	{
		// A group that took no part passes null, so its capture list is built from null.
		return new CaptureList(success ? this : null);
	}
}
