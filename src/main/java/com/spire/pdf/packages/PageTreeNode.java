package com.spire.pdf.packages;

import java.util.TreeMap;

/**
 * The data points of a chart series' values or categories: the cache of a data reference
 * (numCache, strCache, multiLvlStrCache) or a literal list (numLit, strLit). It keeps the kind of
 * its points (1 text, 2 numbers, 3 multi-level text; {@link Column#TEXT}, {@link Column#NUMBER}),
 * whether it is a reference's cache, the number format code of its numbers, the point count the
 * file gives, and the points by their index (a point may be missing: a blank cell).
 */
public class PageTreeNode
{
	/** The points by index, in index order. */
	public static class Points extends TreeMap<Integer, AbstractTextItem>
	{
		public int getCount()
		{
			// Counts only the points given, not ptCount; blank points are not counted.
			return size();
		}

		public PointEnumerator getEnumerator()
		{
			return new PointEnumerator(values().iterator());
		}
	}

	private final int type;
	private final boolean cached;
	private String formatCode;
	private int pointCount;
	/**
	 * Kept sorted by index, so lastKey is the highest index given.
	 */
	private final Points points = new Points();

	public PageTreeNode(int type, boolean cached)
	{
		this.type = type;
		this.cached = cached;
	}

	/** The kind of the points: 1 text, 2 numbers, 3 multi-level text. */
	public int getType()
	{
		return type;
	}

	/** Whether the points are the cache of a data reference (false for literal or computed data). */
	public boolean getValue()
	{
		return cached;
	}

	public String getFormatCode()
	{
		return formatCode;
	}

	public void setFormatCode(String value)
	{
		formatCode = value;
	}

	/** The point count the file gives (ptCount); points past the last one given are blank. */
	public int getCount()
	{
		return pointCount;
	}

	public void setPointCount(int value)
	{
		pointCount = value;
	}

	/** The points given, in index order. */
	public java.util.Collection<AbstractTextItem> getColumns()
	{
		return points.values();
	}

	public Points getPoints()
	{
		return points;
	}

	/** Puts a point at its index, in place of any point there. */
	public void add(AbstractTextItem point)
	{
		points.put(point.getIndex(), point);
	}

	/** Gives the number points the node's number format code (after the code was changed). */
	public void refresh()
	{
		for (AbstractTextItem point : points.values())
		{
			// Only TextColumn points take the code; other points are left as they are.
			if (point instanceof TextColumn)
			{
				((TextColumn) point).setFormatCode(formatCode);
			}
		}
	}

	/**
	 * Keeps the points within the point count the file gives (ptCount), and takes the count from
	 * the points where the file gives none.
	 */
	public void normalizePoints()
	{
		if (pointCount <= 0)
		{
			// With no count, the count becomes the last index plus one. Points at 0, 2 and 5 give
			// 6, with the blanks included.
			pointCount = points.isEmpty() ? 0 : points.lastKey().intValue() + 1;
			return;
		}
		// With a count, points at or past it are removed; a count of 3 drops indexes 3 and up.
		points.tailMap(Integer.valueOf(pointCount)).clear();
	}
}
