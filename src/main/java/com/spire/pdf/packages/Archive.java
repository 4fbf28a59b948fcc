/*
 * Static factories pass the context and a mode value to the base constructor: 0 for createEmpty, 1
 * for createWithEntry, 2 for createCompact.
 */
package com.spire.pdf.packages;

public class Archive extends ArchiveBase
{
	public static Archive createEmpty(String context)
	{
		return new Archive(context, 0);
	}

	public static Archive createWithEntry(String context, ArchiveEntry2 entry, int start)
	{
		Archive temp;
		temp = new Archive(context, 1);
		// Mode 1 archives also receive an entry count and entry.
		temp.setEntryCount(start);
		temp.setEntry(entry);
		return temp;
	}

	private Archive(String context, int pointer)
	{
		super(context, pointer);
	}
	
	public static Archive createCompact(String context)
	{
		return new Archive(context, 2);
	}

	public Archive()
	{
	}
}
