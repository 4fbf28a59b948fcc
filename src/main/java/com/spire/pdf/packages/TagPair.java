/*
 * Holds an opening and a closing tag, fixed at construction; neither is checked for null.
 */
package com.spire.pdf.packages;

public final class TagPair
{
	private TagInfo openTag;
	private TagInfo closeTag;

	public TagInfo getOpenTag()
	{
		return openTag;
	}

	public TagInfo getCloseTag()
	{
		return closeTag;
	}

	public TagPair(TagInfo open, TagInfo close)
	{
		this.openTag = open;
		this.closeTag = close;
	}
}
