/*
 * Binary record of point groups and a bounding rectangle. writeBytes parses the layout from a byte
 * array and readBytes serializes it: 16 bytes of bounds, group count, total point count, one
 * length per group, then 4 bytes per point. getCapacity sizes that layout, and it and readBytes
 * rely on pointCount, which countPoints recomputes from pointGroups.
 */
package com.spire.pdf.packages;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.IOException;

public abstract class PointGroupRecord extends BinaryRecord2
{

	/**
	 * Must run again after pointGroups is replaced or changed; otherwise getCapacity and readBytes
	 * use a stale total.
	 */
	public void countPoints()
	{
		pointCount = 0;

		for (int i = 0; i < pointGroups.length; i++)
			pointCount += pointGroups[i].length;
	}

	public Point[][] pointGroups;
	public Rectangle bounds;

	public int pointCount;

	public PointGroupRecord(Point[][] pointGroups, Rectangle bounds)
	{
		super();
		this.pointGroups = pointGroups;
		this.bounds = bounds;
		countPoints();
	}

	@Override
	public void writeBytes(byte[] data, int offset, int length) throws EncodingException, IOException
	{
		int groupCount = 0;
		int pointLength = 0;

		bounds = BinaryCodec.readRectangleInt(data, offset);
		offset += 16;

		groupCount = BinaryCodec.readInt(data, offset);
		offset += 4;
		pointCount = BinaryCodec.readInt(data, offset);

		offset += 4;

		// Each group needs a 4-byte length entry after this position, so a count larger than the
		// remaining bytes divided by 4 is rejected before the array is allocated.
		if (groupCount < 0 || groupCount > (data.length - offset) / 4)
			throw new IOException("Invalid point group count.");
		pointGroups = new Point[groupCount][];

		// Point counts
		int pointCount = 0;
		for (int i = 0; i < groupCount; i++)
		{
			pointLength = BinaryCodec.readInt(data, offset);
			offset += 4;
			// The long cast keeps the running total from overflowing int; all points counted so
			// far must fit in the bytes left, at 4 per point.
			if (pointLength < 0 || (long)pointCount + pointLength > (data.length - offset) / 4)
				throw new IOException("Invalid point group length.");
			pointGroups[i] = new Point[pointLength];
			pointCount += pointLength;
		}
		if (pointCount != this.pointCount)
			throw new IOException(NameTable.lookup(""));

		// Points
		for (int i = 0; i < pointGroups.length; i++)
		{
			for (int j = 0; j < pointGroups[i].length; j++)
			{
				pointGroups[i][j] = BinaryCodec.readPoint(data, offset);
				offset += 4;
			}
		}
	}

	public PointGroupRecord()
	{
		super();
	}

	@Override
	public int getCapacity()
	{
		// For two groups of 3 and 5 points this totals 16 + 4 + 4 + 8 + 32 = 64 bytes.
		int serializedSize = 16;
		// bounds
		serializedSize += 4;
		// GroupCount
		serializedSize += 4;
		// PointCount

		serializedSize += 4 * (pointGroups != null ? pointGroups.length : 0);
		// PointCount of each group
		serializedSize += 4 * pointCount;
		// Actual points in all groups
		return serializedSize;
	}

	@Override
	public int readBytes(byte[] data, int offset)
	{
		BinaryCodec.writeRectangleInt(data, offset, bounds);
		offset += 16;

		BinaryCodec.writeInt(data, offset, pointGroups.length);
		offset += 4;
		BinaryCodec.writeInt(data, offset, pointCount);
		offset += 4;

		// Points group length
		for (int i = 0; i < pointGroups.length; i++)
		{
			BinaryCodec.writeInt(data, offset, pointGroups[i].length);
			offset += 4;
		}

		// Points
		for (int i = 0; i < pointGroups.length; i++)
		{
			for (int j = 0; j < pointGroups[i].length; j++)
			{
				BinaryCodec.writePointShort(data, offset, pointGroups[i][j]);
				offset += 4;
			}
		}

		return offset;
	}
}
