package com.spire.pdf.packages;

/**
 * The captures of a group. java.util.regex keeps only the last capture of a group, so the list
 * holds that one capture, or nothing when the group did not take part in the match.
 */
public class CaptureList
{
	/**
	 * The list has one capture at most, because java.util.regex keeps only a group's last capture.
	 */
	private final MatchGroup capture;

	public CaptureList(MatchGroup capture)
	{
		this.capture = capture;
	}

	public int count()
	{
		return capture == null ? 0 : 1;
	}

	public MatchGroup get(int index)
	{
		// Only index 0 exists, and only when the group took part in the match.
		if (index != 0 || capture == null)
		{
			throw new IndexOutOfBoundsException("index");
		}
		return capture;
	}
}
