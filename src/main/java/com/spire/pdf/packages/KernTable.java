package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * Kern table.
 */
public class KernTable
{
	private static final int HORIZONTAL_FLAG = 1 << 0;
	private static final int CROSS_STREAM_FLAG = 1 << 1;
	private static final int MINIMUM_FLAG = 1 << 2;

	private Hashtable kernPairs;

	/**
	 * Constructs a new instance.
	 */
	public KernTable()
	{
		this(new Hashtable());
	}

	/**
	 * Constructs a new instance.
	 */
	public KernTable(Hashtable kernPairs)
	{
		this.kernPairs = kernPairs;
	}

	/**
	 * Constructs an empty table for the font whose tables are given; pairs are added as the
	 * font's kern table is read.
	 */
	public KernTable(FontTableSet tables)
	{
		this();
	}

	/**
	 * Adds the kerning value of a pair of glyphs, by glyph index, in font units.
	 */
	public void addPair(CharCode left, CharCode right, int value)
	{
		kernPairs.put(new GlyphIndexPair(left.getCode(), right.getCode()), value);
	}

	/**
	 * Gets the kernPairs.
	 *
	 * @return The kernPairs.
	 */
	public Hashtable getKernPairs()
	{
		return kernPairs;
	}

	/**
	 * Gets the number of kerning pairs.
	 */
	public int getPairCount()
	{
		return kernPairs.size();
	}

	/**
	 * Parses the specified reader.
	 *
	 * @return The KernTable.
	 */
	public static KernTable parse(BigEndianReader reader)
	{
		// Process headers
		reader.readUnsignedShort(); // version
		int nTables = reader.readUnsignedShort() & 0xffff;

		Hashtable kernPairs = new Hashtable();

		for (int i = 0; i < nTables; i++)
		{
			// Get position in case we don't understand this table.
			long offset = reader.getBaseStream().getPosition();

			reader.readUnsignedShort(); // version
			int length = reader.readUnsignedShort() & 0xffff; // subtable length.
			int coverage = reader.readUnsignedShort() & 0xffff;

			boolean horizontal = ByteOrderUtil.isBitSet(coverage, HORIZONTAL_FLAG);
			boolean crossStream = ByteOrderUtil.isBitSet(coverage, CROSS_STREAM_FLAG);
			boolean minimum = ByteOrderUtil.isBitSet(coverage, MINIMUM_FLAG);
			int format = (coverage & 0xff00) >> 8;

			// Only horizontal formatted are supported.
			if (format == 0 && horizontal && !crossStream && !minimum)
			{
				readKernPairs(reader, kernPairs);
			}

			reader.getBaseStream().setPosition(offset + length);
		}

		return new KernTable(kernPairs);
	}

	/**
	 * Parses the kern pairs in the specified reader storing the results in the specified map.
	 */
	private static void readKernPairs(BigEndianReader reader, Hashtable kernValues)
	{
		int nPairs = reader.readUnsignedShort() & 0xffff;
		reader.readUnsignedShort();  // searchRange
		reader.readUnsignedShort();  // entrySelector
		reader.readUnsignedShort();  // rangeShift

		for (int i = 0; i < nPairs; i++)
		{
			int leftIndex = reader.readUnsignedShort() & 0xffff;
			int rightIndex = reader.readUnsignedShort() & 0xffff;

			int value = reader.readSignedShort(); // unit values

			GlyphIndexPair lookupKey = new GlyphIndexPair(leftIndex, rightIndex);
			kernValues.put(lookupKey, value);
		}
	}

	/**
	 * The key of a kerning pair: the left and the right glyph index.
	 */
	private static final class GlyphIndexPair
	{
		private final int left;
		private final int right;

		GlyphIndexPair(int left, int right)
		{
			this.left = left;
			this.right = right;
		}

		@Override
		public boolean equals(Object obj)
		{
			return obj instanceof GlyphIndexPair && ((GlyphIndexPair) obj).left == left
					&& ((GlyphIndexPair) obj).right == right;
		}

		@Override
		public int hashCode()
		{
			return left * 65536 + right;
		}
	}
}
