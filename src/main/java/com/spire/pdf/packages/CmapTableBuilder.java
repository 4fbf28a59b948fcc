/*
 * Writes a font character-to-glyph map into a big-endian byte buffer: a two-entry directory, then
 * a format 6 subtable giving a glyph for every code, then a format 4 subtable of segments rebuilt
 * from the same table. buildTable sets the call order, and that order matters. The offsets must
 * exist before buildLookupTable updates them. The lookup table must exist before either subtable
 * is written. The directory goes first because every write appends to one stream.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.List;

public class CmapTableBuilder
{
	/**
	 * Most significant byte first: 131102 is written as 00 02 00 1E.
	 */
	private void writeInt(int value) throws Exception 
	{	byte []data = new byte[4];
	data[3] = (byte) value;
	data[2] = (byte) (value >> 8);
	data[1] = (byte) (value >> 16);
	data[0] = (byte) (value >> 24);
	stream.write(data, 0, 4);
	}

	private void writeString(String value) throws Exception 
	{
	byte[] data = new byte[value.length()];
	for (int index = 0; index < value.length(); index++)
	{
		data[index] = (byte)value.charAt(index);
		index++;
	}
	this.stream.write(data, 0, 4);
}
    private int[] lookupTable;
	private int startCode, endCode;
	private int[] glyphIndices;
	private int[] platformIds;
	private int[] encodingIds;
    private int[] subtableOffsets;
	private ByteBuffer2 stream = new ByteBuffer2();
	private int subtableLength;

	public ByteBuffer2 buildTable() throws Exception 
	{
		this.platformIds = new int[] { 1, 3 };
		this.encodingIds = new int[] { 0, 1 };
		this.subtableOffsets = new int[] { 20, 131082 + 20 };
		buildLookupTable();
		writeSubtableDirectory();
		this.writeSegmentHeader();
		writeFormat4();	
		return stream;
	}

	/**
	 * Groups codes by delta, code minus glyph. With the table from buildLookupTable, codes 1 to
	 * 65534 have delta 0 and code 65535 has delta 65534, giving two segments.
	 */
	public void writeFormat4() throws Exception 
	{
		int segCount, searchRange;
		int entrySelector, rangeShift;
		List deltaList = new List();
		int j = 0, k;
		for (int i = j; i < this.lookupTable.length; i = k) 
		{
			if (lookupTable[i] == 0) 
			{

			} 
			else 
			{
				int delta = i - lookupTable[i];
				if (!deltaList.contains(delta)) 
				{
					deltaList.add(delta);
				}
			}
			k = i + 1;
		}
		int count = deltaList.size();
		segCount = count;
		// largest power of two not above segCount
		int power = 1;
		while (power <= segCount) {
			power *= 2;
		}
		power /= 2;
		searchRange = 2 * power;
		entrySelector = (int) MathExtensions.power(searchRange / 2, 2.0);
		rangeShift = 2 * segCount - searchRange;
		int[] endCode = new int[segCount];
		int[] startCode = new int[segCount];
		int[] idDelta = new int[segCount];
		int[] idRangeOffset = new int[segCount];
		int segIndex = -1;
	    int lastDelta;
		Dictionary segDictionary = new Dictionary();
		// This pass also includes code 0, whose delta 0 is already listed, so the first segment
		// starts at 0.
		for (int i = j; i < this.lookupTable.length; i++) {
			int delta = i - lookupTable[i];
			if (deltaList.contains(delta)) {
				segDictionary.addItem(i, delta);
			}
		}
		lastDelta = -1;
		for(Object item : (Iterable) segDictionary){
			KeyValuePair entry = (KeyValuePair) item;
			try
			{
			    // A change of delta between consecutive entries opens a new segment; the same
			    // delta only moves the segment's end forward.
			    if (lastDelta != (Integer) entry.getValue()) 
			    {
				    segIndex++;
		            startCode[segIndex] = (Integer) entry.getKey();
		            lastDelta = (Integer)entry.getValue();
			    }
			endCode[segIndex] = (Integer) entry.getKey();
		    }
			catch (Exception ex)
			{
		    }
	    }        
		for (int i = 0, idx = i; i < segCount; i++, idx = i) 
		{
			idRangeOffset[idx] = 0;
		}
		for (int i = 0, idx = i; i < deltaList.size(); i++, idx = i) 
		{
			// Storing 65536 minus the delta makes glyph = code + idDelta modulo 65536. For code
			// 65535, delta 65534 gives 2, and 65535 + 2 wraps to glyph 1.
			idDelta[idx] = 65536 - (Integer) deltaList.get_Item(idx);
		}
		startCode[segCount - 1] = 65535;
		endCode[segCount - 1] = 65535;
		int valueCount = 8;
		// 16 bytes of fixed fields plus four 2-byte arrays per segment: 16 + 8*2 = 32 here.
		int subtableLength = 16 + valueCount * segCount;
		this.writeShort((short) 4);
		this.writeShort((short) subtableLength); 
		this.writeShort((short) 0); 
		this.writeShort((short) (2 * segCount));
		this.writeShort((short) searchRange);
		this.writeShort((short) entrySelector);
		this.writeShort((short) rangeShift);
		for (int i = 0, idx = i; i < segCount; i++, idx = i) 
		{
			this.writeShort((short) endCode[idx]);
		}
		this.writeShort((short) 0);
		for (int i = 0, idx = i; i < segCount; i++, idx = i) 
		{
			this.writeShort((short) startCode[idx]);
		}
		for (int i = 0, idx = i; i < segCount; i++, idx = i) 
		{
			this.writeShort((short) idDelta[idx]);
		}
		for (int i = 0, idx = i; i < segCount; i++, idx = i) 
		{
			this.writeShort((short) idRangeOffset[idx]);
		}
	}
	/**
	 * Maps every code to itself except 65535, which maps to glyph 1, then copies the map into a
	 * 65536-entry array indexed by code.
	 */
	public void buildLookupTable()
	{
		Dictionary<Double, Double> lookupDictionary = null;
		lookupDictionary = new Dictionary<Double, Double>();
		for (int index = 0, idx = index; index < 65535; index++, idx = index) 
		{	
			lookupDictionary.addItem(Double.parseDouble(idx + ""), Double.parseDouble(idx + ""));
		}
		lookupDictionary.addItem(65535.0, 1.0);
		new List();
		int j = 0;
		this.startCode = 0;
		this.endCode = lookupDictionary.size();
		lookupTable = new int[this.endCode - this.startCode];
		for (int i = j; i < this.lookupTable.length; j = i) 
		{
			this.lookupTable[j] = (int) (double) (lookupDictionary
					.get_Item(Double.parseDouble(j+ "")));
			i++;
		}
		// 10 header bytes plus 2 per entry: 10 + 65536*2 = 131082, so the second offset becomes 20
		// + 131082 = 131102.
		this.subtableLength = 10 + (this.endCode - this.startCode) * 2;
		this.subtableOffsets[1] = this.subtableOffsets[0] + this.subtableLength;
	}

	private void writeShort(short value) throws Exception 
	{
		byte[] data = new byte[2];
		data[1] = (byte) value;
		data[0] = (byte) (value >> 8);
		stream.write(data, 0, 2);
	}

	public void writeSegmentHeader() throws Exception 
	{
		writeShort((short) 6);
		this.subtableLength /= 4;
		writeShort((short) this.subtableLength);
		writeShort((short) 0);
		writeShort((short) this.startCode);
		writeShort((short) this.endCode);
		for (int i = 0, k = i; i < this.lookupTable.length; i++, k = i) 
		{
			writeShort((short) this.lookupTable[k]);
		}
	}

	/**
	 * Writes version 0 and the table count, then a platform ID, encoding ID and 32-bit offset for
	 * each table.
	 */
	public void writeSubtableDirectory() throws Exception 
	{
		int tableCount = 2;
		this.writeShort((short) 0);
		writeShort((short) tableCount);
		for (int i = 0, k = i; i < tableCount; i++, k = i) 
		{
			writeShort((short) this.platformIds[k]);
			writeShort((short) this.encodingIds[k]);
			writeInt(this.subtableOffsets[k]);
		}
	}

	public void writeBytes(byte[] value) throws Exception 
	{
		this.stream.write(value, 0, value.length);
	}
}
