/*
 * The constructor copies seven values out of a RecordHeader2 into fields with different names.
 * Plain getters and setters then read and change only this copy, never the header.
 */
package com.spire.pdf.packages;

/**
 * Holds values copied from a record header.
 */
public final class ImageHeader
{

	private short channel;
	

	private short count;
	

	private short depth;
	

	private short order;
	

	private short level;
	

	private int extent;
	

	private int bitmask;
	
	public short getChannel()
	{
		return channel;
	}
	
	public void setChannel(short value)
	{
		channel = value;
	}
	
	public short getCount()
	{
		return count;
	}
	
	public void setCount(short value)
	{
		count = value;
	}
	
	public short getDepth()
	{
		return depth;
	}
	
	public void setDepth(short value)
	{
		depth = value;
	}
	
	public short getOrder()
	{
		return order;
	}
	
	public void setOrder(short value)
	{
		order = value;
	}
	
	public short getLevel()
	{
		return level;
	}
	
	public void setLevel(short value)
	{
		level = value;
	}
	
	public int getExtent()
	{
		return extent;
	}
	
	public void setExtent(int value)
	{
		extent = value;
	}
	
	public int getBitmask()
	{
		return bitmask;
	}
	
	public void setBitmask(int value)
	{
		bitmask = value;
	}
	


	/**
	 * Initialize the ImageHeader class.
	 *
	 * @param header The record header.
	 */
	public ImageHeader(RecordHeader2 header)
	{
		// Field names do not match the header's accessors. level comes from getVersion, order from
		// getSignature, extent from getLength, channel from getBlockCount, bitmask from getOffset,
		// depth from getTableCount and count from getFlags.
		level = header.getVersion();
		order = header.getSignature();
		extent = header.getLength();
		channel = header.getBlockCount();
		bitmask = header.getOffset();
		depth = header.getTableCount();
		count = header.getFlags();
	}
}
