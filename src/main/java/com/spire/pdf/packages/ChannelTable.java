package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IEnumerator;

/** 
 <para>Table of entries keyed by channel; every entry holds the channel and two further values.</para>
 
*/
public final class ChannelTable extends AbstractTable
{
	private Hashtable entries=Hashtable.sync(new Hashtable());
	private int count;

	/** Returns second value by channel.*/
	public int getSecondValue(int channel)
	{
		return this.getSecond(((int[])(int[])this.entries.get(channel)));
	}

	/** Constructs instance of table.*/
	public ChannelTable(RandomAccessSource source_, int tableOffset_)
	{
		super(source_,tableOffset_);
		this.loadEntries();
	}

	/** Returns first value by channel.*/
	public int getFirstValue(int channel)
	{
		return this.getFirst(((int[])(int[])this.entries.get(channel)));
	}

	private int readFirst(byte[] bfr)
	{
		return(int)PdfBoxHeader.readShort(bfr, 2);
	}

	private int getKey(int[] bfr)
	{
		return bfr[0];
	}

	private int getSecond(int[] bfr)
	{
		return bfr[2];
	}

	private int getFirst(int[] bfr)
	{
		return bfr[1];
	}

	/** Prints detailed representation of the table.*/
	@Override
	public String toString()
	{
		TextBuilder sb=new TextBuilder(ShadowPresets.xorDecode(""));
		sb.append2(typeName).append2("  ").append2(CloseTag.create("")).append2(Base64Codec.integerToString(this.count));
		for (IEnumerator e = 
				this.entries.getKeys().iterator(); e.hasNext(); )
		{
			int[] value = ((int[])(int[])this.entries.get(e.next()));
			sb.append2(typeName).append2("  ").append2(ShadowPresets.xorDecode("")).
					append2(Base64Codec.integerToString(getKey(value))).append2(CloseTag.create("")).append2(ShadowPresets.xorDecode("")).
					append2(Base64Codec.integerToString(getFirst(value))).append2(CloseTag.create("")).append2(ShadowPresets.xorDecode("")).
					append2(Base64Codec.integerToString(getSecond(value)));
		}
		sb.append2("");
		return sb.toString();
	}

	/** Returns the number of entries read from the table.*/
	public int getCount()
	{
		return this.count;
	}

	/** Loads the entries that follow the table offset.*/
	private void loadEntries()
	{
		byte[] header = new byte[8];
		int pos = this.dataStart;
		input.seek(pos);
		input.read(header, 0, 2);

		int c = PdfBoxHeader.readShort(header, 0) & 0xFFFF;
		this.count = c;
		pos += 2;
		input.seek(pos);
		for (int i = 0; i < c; i++)
		{
			input.read(header, 0, 6);
			PdfBoxHeader.readShort(header, 0);
			int[] value = new int[3];
			value[0] = readChannel(header);
			value[1] = readFirst(header);
			value[2] = readSecond(header);
			this.entries.put(value[0], value);
		}
	}

	private int readSecond(byte[] bfr)
	{
		return PdfBoxHeader.readShort(bfr, 4);
	}

	/** Returns channel by value*/
	public int findChannelByValue(int asoc)
	{
		for (IEnumerator e = 
				this.entries.getKeys().iterator(); e.hasNext(); )
		{
			int[] entry = ((int[])(int[])this.entries.get(e.next()));
			if (asoc == this.getSecond(entry))
				return getKey(entry);
		}

		return asoc;
	}

	/** Reads first field.*/
	private int readChannel(byte[] bfr)
	{
		return PdfBoxHeader.readShort(bfr, 0);
	}

	static
	{
		boxType = 1667523942;
	}
}
