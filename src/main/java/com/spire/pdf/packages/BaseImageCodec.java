package com.spire.pdf.packages;

public abstract class BaseImageCodec {
	private final TiffImageDirectory directory;
	private final int columns;
	private final int rows;

	public BaseImageCodec(TiffImageDirectory ifd, int id, int subFileType)
	{
		this.directory = ifd;
		this.columns = id;
		this.rows = subFileType;

		long [] stripOffsets = ifd.getStripOffsets();
		long [] stripByteCounts = ifd.getStripByteCounts();

		if (stripOffsets == null || stripByteCounts == null)
			throw new ImageFormatException(MessageCatalog4.getString(""));

		if (stripOffsets.length != stripByteCounts.length)
			throw new ImageFormatException(
				ErrorMessages7.getString(""));
	}

	/** The image file directory the strips are described by. */
	public TiffImageDirectory getDirectory()
	{
		return directory;
	}

	/**
	 * The session that turns the directory's samples into ARGB pixels, picked by its photometric
	 * interpretation and samples: packed palette or grey indices through the tables (FilterFactory3.buildTable),
	 * CMYK with an extra sample through CmykaToArgbConverter, RGB with alpha through ArgbChannelReorderer,
	 * any other through PackedBytePixels.
	 */
	public CodecSession createSession(TiffImageDirectory directory, int[][] tables, Rect bounds)
	{
		int bits = directory.getTotalBitsPerPixel();
		if (tables != null)
			return new PaletteIndexReader(bits, getColumns(), getStartRow(), tables, bounds);
		if (directory.getPhotometricInterpretation() == 5 && directory.getExtraSampleCount() > 0)
			return new CmykaToArgbConverter(bits, getColumns(), getStartRow(), bounds);
		if (directory.getPhotometricInterpretation() == 2 && directory.getExtraSampleCount() > 0)
			return new ArgbChannelReorderer(bits, getColumns(), getStartRow(), bounds);
		return new PackedBytePixels(bits, getColumns(), getStartRow(), bounds);
	}

	/** The image width in pixels. */
	public int getColumns()
	{
		return columns;
	}

	/** The image height in rows: where the last strip ends. */
	public int getStartRow()
	{
		return rows;
	}

	/** The rows in one strip (RowsPerStrip, at most the image height). */
	public int getRowCount()
	{
		return (int) Math.min(directory.getRowsPerStrip(), (long) rows);
	}

	public abstract void process(BinaryDataStream decoderStream,
			Rect inputLayout, LayoutOptions options);
}
