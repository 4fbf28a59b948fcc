/*
 * Holds one segment's header fields, set and read through plain accessors; only setFlags derives
 * values, splitting a flag word into type, pageAssociationLong and retained.
 */
package com.spire.pdf.packages;

public class SegmentHeader
{
	private int segmentType;

	private boolean pageAssociationLong;

	private boolean retained;

	private short[] referredSegments;

	private int pageNumber;

	private int referenceCount;

	private int[] pageAssociations;

	private int dataLength;

	private int dataOffset;

	public void setFlags( short SegmentHeaderFlags )
	{
		// Low 6 bits give the type; e.g. flags 0x47 gives type 7 and pageAssociationLong true from
		// bit 0x40.
		segmentType = SegmentHeaderFlags & 0x3f;
		pageAssociationLong = ( SegmentHeaderFlags & 0x40 ) == 0x40;
		// Both bits of 0x50 must be set, so retained implies pageAssociationLong: 0x47 gives
		// false, 0x57 gives true.
		retained = ( SegmentHeaderFlags & 0x50 ) == 0x50;
	}

	public void setReferredSegments( short [] value )
	{
		referredSegments = value;
	}

	public void setDataLength( int value )
	{
		dataLength = value;
	}

	public void setDataOffset( int value )
	{
		dataOffset = value;
	}

	public int getDataOffset()
	{
		return dataOffset;
	}

	public int getDataLength()
	{
		return dataLength;
	}

	public void setReferenceCount( int value )
	{
		referenceCount = value;
	}

	public void setPageAssociations( int[] value )
	{
		pageAssociations = value;
	}

	/**
	 * Overwrites any type setFlags derived; whichever is called last wins.
	 */
	public void setSegmentType( int value )
	{
		segmentType = value;
	}

	public boolean isPageAssociationLong()
	{
		return pageAssociationLong;
	}

	public int[] getPageAssociations()
	{
		return pageAssociations;
	}

	public void setPageNumber( int value )
	{
		pageNumber = value;
	}

	public int getPageNumber()
	{
		return pageNumber;
	}

	public int getSegmentType()
	{
		return segmentType;
	}

	public short[] getReferredSegments()
	{
		return referredSegments;
	}

	public int getReferenceCount()
	{
		return referenceCount;
	}

	public boolean isRetained()
	{
		return retained;
	}
}
