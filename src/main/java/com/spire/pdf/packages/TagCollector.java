/*
 * Decodes an old-style JPEG TIFF image through the JDK's JPEG reader. collect stores the
 * directory's entries by tag number and must run before the first process call, because readJpeg
 * reads those fields. On that first call process gets the JPEG bytes from readJpeg, decodes them
 * and caches the image; it then hands the cached image to the listener tile by tile. readJpeg
 * either cuts out a stored interchange stream or builds one from marker segments (SOI, DQT, DHT,
 * DRI, SOF0, SOS, the strip data, EOI) that it writes with marker, word and huffman.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Decodes a TIFF image compressed with the old-style JPEG of TIFF 6.0 section 22 (compression 6),
 * from the directory's fields it collects: the JPEG interchange stream that JPEGInterchangeFormat (513)
 * and its length (514) point at, or else one put together from the quantization (519) and Huffman
 * (520, 521) tables, the restart interval (515) and the strips. The JDK's JPEG reader decodes it.
 */
public class TagCollector extends BaseImageCodec
{
	/**
	 * Keyed by tag number, so a later entry with the same tag replaces an earlier one.
	 */
	private final Map<Integer, TiffEntry> fields = new HashMap<Integer, TiffEntry>();
	private BufferedImage image;

	public TagCollector(TiffImageDirectory dir, int width, int height)
	{
		super(dir, width, height);
	}

	/** Keeps the directory's fields, the JPEG ones among them. */
	public void collect(TiffEntry[] entries)
	{
		for (TiffEntry entry : entries)
		{
			this.fields.put(entry.getTag(), entry);
		}
	}

	@Override
	public void process(BinaryDataStream stream, Rect bounds, LayoutOptions listener)
	{
		// The image is decoded once, and later calls reuse it.
		if (this.image == null)
		{
			try
			{
				this.image = ImageIO.read(new ByteArrayInputStream(readJpeg(stream)));
			}
			catch (IOException e)
			{
				throw new DecodeFailureException(e.getMessage(), e);
			}
			if (this.image == null)
			{
				// ImageIO.read returns null when no installed reader recognises the bytes.
				throw new DecodeFailureException(ResourceLookup.get(""));
			}
		}

		final BufferedImage decoded = this.image;
		final LayoutOptions target = listener;
		TileSplitter.process(bounds.Clone(), new Decompressor()
		{
			@Override
			public void accept(Rect tile)
			{
				// The pixel array covers the whole tile with the tile width as its stride; only
				// the part inside the decoded image is filled. With an image 100 wide and a tile
				// at x 96, width 8, four columns are copied and the rest stay 0.
				int[] pixels = new int[tile.getWidth() * tile.getHeight()];
				int width = Math.min(tile.getWidth(), decoded.getWidth() - tile.getX());
				int height = Math.min(tile.getHeight(), decoded.getHeight() - tile.getY());
				if (width > 0 && height > 0)
				{
					decoded.getRGB(tile.getX(), tile.getY(), width, height, pixels, 0, tile.getWidth());
				}
				target.accept(tile.Clone(), pixels, tile.getRegion().Clone(), new BlockOptions(tile.getRight(), tile.getBottom()));
			}
		});
	}

	private byte[] readJpeg(BinaryDataStream stream)
	{
		long[] interchange = values(513);
		// A missing or zero offset means there is no stored stream, so the code builds one.
		if (interchange != null && interchange.length > 0 && interchange[0] > 0)
		{
			long[] length = values(514);
			// Without a length, the stream runs from the offset to the end of the data.
			long size = length != null && length.length > 0 && length[0] > 0 ? length[0] : stream.getLength() - interchange[0];
			return read(stream, interchange[0], size);
		}

		TiffImageDirectory directory = this.getDirectory();
		int components = directory.getSamplesPerPixel();
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		marker(jpeg, 0xD8);

		long[] quantization = values(519);
		for (int i = 0; quantization != null && i < quantization.length; i++)
		{
			marker(jpeg, 0xDB);
			// The DQT length is the 2 length bytes, 1 precision/id byte and 64 one-byte entries,
			// 67 in all.
			word(jpeg, 2 + 1 + 64);
			jpeg.write(i);
			write(jpeg, read(stream, quantization[i], 64));
		}

		long[] dcTables = values(520);
		long[] acTables = values(521);
		huffman(jpeg, stream, dcTables, 0);
		huffman(jpeg, stream, acTables, 1);

		long[] restart = values(515);
		if (restart != null && restart.length > 0 && restart[0] > 0)
		{
			marker(jpeg, 0xDD);
			word(jpeg, 4);
			word(jpeg, (int) restart[0]);
		}

		long[] subsampling = values(530);
		// Photometric 6 is YCbCr, which takes its sampling factors from tag 530, 2 by 2 by
		// default; other images use 1 by 1.
		int h = directory.getPhotometricInterpretation() == 6 ? (subsampling != null && subsampling.length > 0 ? (int) subsampling[0] : 2) : 1;
		int v = directory.getPhotometricInterpretation() == 6 ? (subsampling != null && subsampling.length > 1 ? (int) subsampling[1] : 2) : 1;
		marker(jpeg, 0xC0);
		word(jpeg, 8 + 3 * components);
		jpeg.write(8);
		word(jpeg, this.getStartRow());
		word(jpeg, this.getColumns());
		jpeg.write(components);
		for (int i = 0; i < components; i++)
		{
			jpeg.write(i + 1);
			// Only the first component carries h and v; subsampling {2,1} gives 0x21, and the rest
			// use 0x11.
			jpeg.write(i == 0 ? (h << 4) | v : 0x11);
			// A component uses its own quantization table when one exists, otherwise table 0.
			jpeg.write(quantization != null && i < quantization.length ? i : 0);
		}

		marker(jpeg, 0xDA);
		word(jpeg, 6 + 2 * components);
		jpeg.write(components);
		for (int i = 0; i < components; i++)
		{
			jpeg.write(i + 1);
			jpeg.write(((dcTables != null && i < dcTables.length ? i : 0) << 4) | (acTables != null && i < acTables.length ? i : 0));
		}
		// Spectral range 0 to 63 and approximation 0 make this a baseline scan.
		jpeg.write(0);
		jpeg.write(63);
		jpeg.write(0);

		long[] offsets = directory.getStripOffsets();
		long[] counts = directory.getStripByteCounts();
		// The strips become the scan's entropy-coded data, in directory order.
		for (int i = 0; i < offsets.length; i++)
		{
			write(jpeg, read(stream, offsets[i], counts[i]));
		}
		marker(jpeg, 0xD9);
		return jpeg.toByteArray();
	}

	/** A DHT segment for each table: 16 code counts, then the values they count. */
	private static void huffman(ByteArrayOutputStream jpeg, BinaryDataStream stream, long[] tables, int tableClass)
	{
		for (int i = 0; tables != null && i < tables.length; i++)
		{
			// With counts that sum to 12, the segment length is 2+1+16+12 = 31 and 12 value bytes
			// follow.
			byte[] counts = read(stream, tables[i], 16);
			int total = 0;
			for (byte count : counts)
			{
				total += count & 0xFF;
			}
			marker(jpeg, 0xC4);
			word(jpeg, 2 + 1 + 16 + total);
			jpeg.write((tableClass << 4) | i);
			write(jpeg, counts);
			write(jpeg, read(stream, tables[i] + 16, total));
		}
	}

	private long[] values(int tag)
	{
		TiffEntry entry = this.fields.get(tag);
		LongArrayValue longs = VariantConverter.castTo(entry, LongArrayValue.class);
		if (longs != null)
		{
			return longs.getValues();
		}
		IntArrayValue ints = VariantConverter.castTo(entry, IntArrayValue.class);
		if (ints == null || ints.getValues() == null)
		{
			return null;
		}
		long[] result = new long[ints.getValues().length];
		for (int i = 0; i < result.length; i++)
		{
			// Masking reads each value as unsigned 16-bit, so -1 becomes 65535.
			result[i] = ints.getValues()[i] & 0xFFFFL;
		}
		return result;
	}

	private static byte[] read(BinaryDataStream stream, long offset, long length)
	{
		// The length is cut to the bytes left after the offset and never falls below zero: 100
		// bytes asked for at 950 in a 1000-byte stream gives 50.
		byte[] data = new byte[(int) Math.max(0L, Math.min(length, stream.getLength() - offset))];
		stream.seek(offset, 0);
		stream.read(data);
		return data;
	}

	private static void marker(ByteArrayOutputStream jpeg, int code)
	{
		jpeg.write(0xFF);
		jpeg.write(code);
	}

	private static void word(ByteArrayOutputStream jpeg, int value)
	{
		// Big-endian; write keeps only the low 8 bits of each argument.
		jpeg.write(value >> 8);
		jpeg.write(value);
	}

	private static void write(ByteArrayOutputStream jpeg, byte[] data)
	{
		jpeg.write(data, 0, data.length);
	}
}
