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
	 * The pixels of every byte of a palette or grey image of fewer than 8 bits a pixel: row b holds,
	 * as ARGB, the pixels the byte b packs, first pixel in the high bits. Null for any other image.
	 */
	public static int[][] buildTable(TiffImageDirectory directory) {
		int bits = directory.getTotalBitsPerPixel();
		int photometric = directory.getPhotometricInterpretation();
		if (bits >= 8 || 8 % bits != 0 || photometric > 3 || photometric == 2) {
			return null;
		}
		int count = 1 << bits;
		int[] colors = new int[count];
		int[] map = directory.getColorMap();
		for (int v = 0; v < count; v++) {
			if (photometric == 3 && map != null && map.length >= 3 * count) {
				colors[v] = 0xFF000000 | ((map[v] >> 8) & 0xFF) << 16 | ((map[count + v] >> 8) & 0xFF) << 8
						| ((map[2 * count + v] >> 8) & 0xFF);
			} else {
				int gray = v * 255 / (count - 1);
				if (photometric == 0) {
					gray = 255 - gray;
				}
				colors[v] = 0xFF000000 | gray << 16 | gray << 8 | gray;
			}
		}
		int perByte = 8 / bits;
		int[][] table = new int[256][perByte];
		for (int b = 0; b < 256; b++) {
			for (int i = 0; i < perByte; i++) {
				table[b][i] = colors[(b >> (8 - bits * (i + 1))) & (count - 1)];
			}
		}
		return table;
	}

	/** The pixel tables of the directory's image, as buildTable makes them. */
	public static int[][] buildTables(TiffImageDirectory directory) {
		return buildTable(directory);
	}

	/**
	 * The session that turns the directory's samples into ARGB pixels, picked by its photometric
	 * interpretation and samples: packed palette or grey indices through the tables (buildTable),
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
