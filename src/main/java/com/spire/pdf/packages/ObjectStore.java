/*
 * Holds Options entries in a Hashtable keyed by each entry's getLevel() value, alongside a header,
 * a count, a dirty flag and lazily created resources and trailer objects.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ObjectStore
{

	private PlotScale header;
	private BrushHandle resources;
	private TextBodyContent trailer;
	private Hashtable entries;

	private int count;
	private boolean dirty;

	public ObjectStore()
	{
		entries = new Hashtable();
	}
	public Options getEntry(int objNum)
	{
		// Looks up by level, the key that addEntry uses, and casts the result to Options.
		return (Options)entries.get(objNum);
	}

	public void setHeader(PlotScale value)
	{
		header = value;
	}

	public void addEntry(Options value)
	{
		entries.put(value.getLevel(), value);
	}

	public void setDirty(boolean value)
	{
		dirty = value;
	}

	public PlotScale getHeader()
	{
		return header;
	}

	public boolean isDirty()
	{
		return dirty;
	}

	public int getCount()
	{
		return count;
	}

	public void setCount(int value)
	{
		count = value;
	}

	public BrushHandle getResources()
	{
		// Created on the first call and kept afterwards, so this never returns null.
		return resources==null? resources = new BrushHandle() : resources;
	}

	public TextBodyContent getTrailer()
	{
		return trailer==null? trailer = new TextBodyContent():  trailer;
	}

}
