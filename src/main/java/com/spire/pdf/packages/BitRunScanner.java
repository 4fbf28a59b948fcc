/*
 * Walks the type bytes of a PdfPath2 and splits them into runs using two independent cursors.
 * lastIndex drives nextRun and copyRunsTo, whose runs end at a byte with bit 0x20 set. position
 * drives nextRunWithFlag, copyNextRunTo, countRuns and previousRun, whose runs start at a zero
 * byte. Because countRuns moves position to the end, reset must be called before iterating again
 * with that cursor. The copy methods clone the points of a run into a target path through
 * setPathData.
 */
package com.spire.pdf.packages;

public final class BitRunScanner implements Disposable
{

	private final PdfPath2 source;
	private int lastIndex = -1;
	private int position = -1;

	public BitRunScanner(PdfPath2 path)
	{
		source = path;
	}

	/**
	 * Each run starts one past the previous end and includes the first later byte with 0x20 set.
	 * For data [0,1,0x21,0,1] the calls return 3 (indices 0 to 2), then 2 (indices 3 to 4), then 0
	 * once the path is exhausted.
	 */
	public int nextRun(int[] startIndex, int[] endIndex)
	{
		if (lastIndex >= source.getPointCount())
		{
			startIndex[0] = endIndex[0] = 0;
			return 0;
		}

		startIndex[0] = ++lastIndex;
		while (lastIndex < source.getPointCount()
				&& (source.getPathData()[lastIndex] & 0x20) == 0)
		{
			lastIndex++;
		}

		endIndex[0] = lastIndex < source.getPointCount() ? lastIndex
				: source.getPointCount() - 1;
		return endIndex[0] - startIndex[0] + 1;
	}

	/**
	 * This consumes the position cursor, so later nextRunWithFlag calls return 0 until reset.
	 */
	public int countRuns()
	{
		final int[] s = new int[] { 0 }, e = new int[] { 0 };
		final boolean[] ignore = new boolean[] { false };

		int count = 0;
		while (this.nextRunWithFlag(s, e, ignore) != 0)
			count++;

		return count;
	}

	public int nextRunWithFlag(int[] startIndex, int[] endIndex,
			boolean[] beginsSubPath)
	{
		// Skips forward to the next zero type byte, which marks the start of a run.
		while (++this.position < this.source.getPointCount()
				&& this.source.getPathData()[this.position] != 0)
		{
		}

		// A zero byte at the last index, or none at all, ends iteration, so a trailing one-point
		// run is never returned.
		if (this.position >= this.source.getPointCount() - 1)
		{
			startIndex[0] = endIndex[0] = 0;
			beginsSubPath[0] = true;
			return 0;
		}
		else
		{
			startIndex[0] = this.position;

			int index = 1;
			while (this.position + index < this.source.getPointCount()
					&& this.source.getPathData()[this.position + index] != 0)
			{
				index++;
			}

			// The run ends just before the next zero byte, or at the last point. For data
			// [0,1,1,0x81,0,1] the first call gives 0 to 3 with the flag true, because 0x81 has
			// bit 0x80 set. The next call gives 4 to 5.
			endIndex[0] = ((this.position + index) < this.source.getPointCount()
					? ((this.position + index) - 1)
					: (this.source.getPointCount() - 1));
			beginsSubPath[0] = (((this.source.getPathData()[endIndex[0]])
					& 0x000000FF) & 0x80) != 0;
			return endIndex[0] - startIndex[0] + 1;
		}
	}

	public int copyRunsTo(PdfPath2 path)
	{
		// A null target returns 0 without advancing lastIndex.
		if (path == null)
		{
			return 0;
		}
		int[] s = new int[] { 0 }, e = new int[] { 0 };
		int pointCount = this.nextRun(s, e);
		int sIndex = s[0], eIndex = e[0];

		if (pointCount != 0)
		{
			this.copyRunInto(source, sIndex, pointCount, path);
		}
		return pointCount;
	}

	public void reset()
	{
		lastIndex = position = -1;
	}

	/**
	 * Despite its name, this moves forward on the position cursor, grouping consecutive points
	 * whose type bytes share the same low three bits. It returns 0 when the cursor is before the
	 * start or at the end, reporting 0 or the last type byte in pathOperation. It also returns 0
	 * when the next point has bit 0x20 set. Example: with data [0,1,1,3] and position 0, the
	 * operation is 1, points 0 to 2 form the run, it returns 3, and position is left at 2.
	 */
	public int previousRun(byte[] pathOperation, int[] startIndex,
			int[] endIndex)
	{
		if (this.position >= this.source.getPointCount() - 1
				| this.position < 0)
		{
			startIndex[0] = endIndex[0] = 0;
			pathOperation[0] = (byte) (this.position < 0 ? 0
					: (0x000000FF) & this.source.getPathData()[this.source
							.getPointCount() - 1]);
			return 0;
		}
		if ((this.source.getPathData()[this.position + 1] & 0x20) != 0)
		{
			startIndex[0] = endIndex[0] = 0;
			pathOperation[0] = source.getPathData()[this.position];
			return 0;
		}
		startIndex[0] = this.position++;
		endIndex[0] = startIndex[0];

		pathOperation[0] = (byte) ((0x000000FF)
				& this.source.getPathData()[startIndex[0] + 1] & 7);
		while (this.position < this.source.getPointCount()
				&& ((0x000000FF & this.source.getPathData()[this.position])
						& 7) == ((0x000000FF) & pathOperation[0]))
		{
			this.position++;
		}

		endIndex[0] = this.position < this.source.getPointCount()
				? --this.position : (this.source.getPointCount() - 1);
		return endIndex[0] - startIndex[0] + 1;
	}

	/**
	 * endIndex is inclusive and clipped to the point count. Results are written from index 0 of
	 * points[0] and values[0], whose lengths must match and be large enough.
	 */
	public int copyRange(FloatPoint[][] points, byte[][] values, int startIndex,
			int endIndex)
	{
		if (points[0].length != values[0].length)
			throw new ArgumentException2(MessageStrings.getMessage(""));

		int i = 0;
		for (int index = startIndex; index <= endIndex
				&& index < source.getPointCount(); i++, index++)
		{
			points[0][i] = source.getPoints()[index];
			values[0][i] = source.getPathData()[index];
		}

		return i;
	}

	public int getLength()
	{
		// This counts through source.getPath() rather than the point count the cursors use.
		return source != null ? source.getPath().countPoints() : 0;
	}

	public int copyNextRunTo(PdfPath2 path, boolean[] beginsSubPath)
	{
		int[] s = new int[] { 0 }, e = new int[] { 0 };
		int pointCount = this.nextRunWithFlag(s, e, beginsSubPath);
		int sIndex = s[0], eIndex = e[0];
		// The cursor has already advanced when the target is null; the flag is then forced to
		// true.
		if (path == null)
		{
			beginsSubPath[0] = true;
			return 0;
		}
		if (pointCount != 0)
		{
			this.copyRunInto(source, sIndex, pointCount, path);
		}
		return pointCount;
	}

	private void copyRunInto(PdfPath2 source, int sourceIndex, int pointCount,
			PdfPath2 path)
	{
		FloatPoint[] points = ArrayFactory
				.newInstanceArray(FloatPoint.class, pointCount);
		byte[] datas = new byte[pointCount];

		int i = 0;
		FloatPoint[] srcPoints = this.source.getPoints();
		byte[] srcDatas = this.source.getPathData();
		for (int j = 0; j < pointCount; j++, i++)
		{
			// CloneTo writes into the element already held in points, so the copy shares no point
			// objects with the source.
			srcPoints[sourceIndex + j].CloneTo(points[i]);
			datas[j] = srcDatas[sourceIndex + j];
		}
		path.setPathData(points, datas);
	}

	public int copyAll(FloatPoint[][] points, byte[][] values)
	{
		return copyRange(points, values, 0, source.getPointCount());
	}

	public boolean containsType3()
	{
		// This scans the whole type-byte array, not just the first getPointCount entries.
		int length = this.source.getPathData().length;
		int m = 0;
		for (int i = 0; i < length; i++)
		{
			m = (this.source.getPathData()[i] & 0xFF) & 7;
			if (m == 3)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void dispose()
	{
	}
}
