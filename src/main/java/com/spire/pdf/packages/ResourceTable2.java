/*
 * Mutable holder, built on CodecContext, for an array of CodeDef primary entries, an array of
 * QuantTable secondary entries and a count. Each is read and written through plain accessors.
 */
package com.spire.pdf.packages;

public class ResourceTable2 extends CodecContext
{

	public void setSecondaryEntries(QuantTable[] value)
	{
		this.secondaryEntries = value;
	}

	/**
	 * The count is stored on its own; nothing here keeps it equal to either array's length.
	 */
	public void setCount(int value)
	{
		this.count = value;
	}

	private CodeDef[] primaryEntries;

	public CodeDef[] getPrimaryEntries()
	{
		return this.primaryEntries;
	}

	private QuantTable[] secondaryEntries;

	public QuantTable[] getSecondaryEntries()
	{
		return this.secondaryEntries;
	}

	public void setPrimaryEntries(CodeDef[] value)
	{
		this.primaryEntries = value;
	}

	private int count;

	public int getCount()
	{
		return this.count;
	}

	private StreamBinding owner;
}
