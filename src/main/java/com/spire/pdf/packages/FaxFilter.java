package com.spire.pdf.packages;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

/**
 * Decodes the strips of a bilevel TIFF image compressed with CCITT codes: modified Huffman
 * (compression 2), ITU-T T.4 (3, with its T4Options) and T.6 (4, with its T6Options). Each strip is
 * wrapped as a one-strip TIFF and decoded by the JDK's TIFF reader; its pixels are packed again
 * eight to a byte, first pixel in the high bit, rows starting on a byte, and handed out a chunk at
 * a time.
 */
public class FaxFilter extends ImageDecoder3
{
	private byte[] decoded = new byte[0];
	private final int[] position = new int[1];
	private String failure;

	@Override
	public void applyHeader(ScanHeader header)
	{
		String[] reason = new String[1];
		byte[] strip = ImageDecoder3.readStrip(header, reason);
		this.failure = reason[0];
		// A row count of 0 is treated as 1. For example, a capacity of 2 with a row count of 8
		// starts at row 16.
		int firstRow = header.getCapacity() * Math.max(this.getRowCount(), 1);
		int rows = header.getRowEnd(firstRow) - firstRow;
		// Each new strip is handed out from its first byte.
		this.position[0] = 0;
		try
		{
			this.decoded = decodeStrip(strip, this.getColumns(), rows);
		}
		catch (IOException e)
		{
			// A strip that fails to decode yields no bytes, and its message is passed on to
			// readSegment.
			this.decoded = new byte[0];
			this.failure = e.getMessage();
		}
	}

	@Override
	public DecodedBlock readSegment(byte[] data, int count)
	{
		return ImageDecoder3.takeDecoded(this.decoded, this.position, data, count, this.failure);
	}

	private byte[] decodeStrip(byte[] strip, int width, int rows) throws IOException
	{
		TiffImageDirectory directory = this.getDirectory();
		int compression = directory.getCompression();
		// The T4Options or T6Options entry exists only for compressions 3 and 4, which makes 11
		// entries instead of 10.
		int entryCount = compression == 3 || compression == 4 ? 11 : 10;
		// 8-byte header + 2-byte entry count + 12 bytes per entry + 4-byte next-directory offset.
		// For example, 11 entries put the strip at offset 146.
		int stripOffset = 8 + 2 + 12 * entryCount + 4;
		ByteBuffer tiff = ByteBuffer.allocate(stripOffset + strip.length).order(ByteOrder.LITTLE_ENDIAN);
		// "II" marks little-endian, matching the buffer's byte order, then the magic 42 and a
		// directory at offset 8.
		tiff.put((byte) 'I').put((byte) 'I').putShort((short) 42).putInt(8);
		// Entries must stay in ascending tag order, which the TIFF format requires.
		tiff.putShort((short) entryCount);
		putEntry(tiff, 256, 4, width);
		putEntry(tiff, 257, 4, rows);
		putEntry(tiff, 258, 3, 1);
		putEntry(tiff, 259, 3, compression);
		// BlackIsZero: the JDK's reader then gives the coded bits as they are (WhiteIsZero would invert them)
		putEntry(tiff, 262, 3, 1);
		// The image's fill order is copied so that the bits within each byte are read the same
		// way.
		putEntry(tiff, 266, 3, directory.getFillOrder());
		putEntry(tiff, 273, 4, stripOffset);
		putEntry(tiff, 277, 3, 1);
		// Rows per strip equals all the rows, so the whole strip is a single strip.
		putEntry(tiff, 278, 4, rows);
		putEntry(tiff, 279, 4, strip.length);
		if (compression == 3)
		{
			putEntry(tiff, 292, 4, directory.getT4Options());
		}
		else if (compression == 4)
		{
			LongArrayValue t6Options = VariantConverter.castTo(directory.getEntry(293), LongArrayValue.class);
			// The first T6Options value is used, or 0 when there is none.
			putEntry(tiff, 293, 4, t6Options != null && t6Options.getValues() != null && t6Options.getValues().length > 0 ? t6Options.getValues()[0] : 0L);
		}
		// A next-directory offset of 0 means there is only this one directory.
		tiff.putInt(0);
		tiff.put(strip);

		Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
		// This needs a TIFF reader registered with ImageIO. Without one, next() throws
		// NoSuchElementException.
		ImageReader reader = readers.next();
		ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(tiff.array()));
		Raster raster;
		try
		{
			reader.setInput(input);
			raster = reader.read(0).getRaster();
		}
		finally
		{
			// The reader and stream are released even when reading fails.
			reader.dispose();
			input.close();
		}

		// Rows are padded to whole bytes. For example, width 10 gives 2 bytes, with 6 unused bits.
		int bytesPerRow = (width + 7) / 8;
		byte[] packed = new byte[bytesPerRow * rows];
		// A smaller raster leaves the remaining bytes zero, and a larger one is clipped.
		int height = Math.min(rows, raster.getHeight());
		int columns = Math.min(width, raster.getWidth());
		for (int y = 0; y < height; y++)
		{
			for (int x = 0; x < columns; x++)
			{
				if (raster.getSample(x, y, 0) != 0)
				{
					// For example, x = 10 sets mask 0x20 in byte 1 of the row.
					packed[y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
				}
			}
		}
		return packed;
	}

	private static void putEntry(ByteBuffer tiff, int tag, int type, long value)
	{
		// Every entry holds a count of 1.
		tiff.putShort((short) tag).putShort((short) type).putInt(1);
		if (type == 3)
		{
			// A SHORT sits in the first two bytes of the 4-byte value field, padded with zeros; a
			// LONG fills all four.
			tiff.putShort((short) value).putShort((short) 0);
		}
		else
		{
			tiff.putInt((int) value);
		}
	}

	public FaxFilter(TiffImageDirectory header, int width, int height, CodecContext context)
	{
		super(header, width, height, context);
	}
}
