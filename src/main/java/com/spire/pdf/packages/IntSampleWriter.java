package com.spire.pdf.packages;

import java.awt.image.WritableRaster;

/**
 * Reads the locked area of an image whose pixels are stored as one int each (32-bit RGB and
 * ARGB): where the lock has the image's own format, {@link #copyDataTo} moves each stored pixel
 * through the {@link ValueWriter} of {@link #createWriter}; otherwise each pixel's ARGB colour
 * goes through {@link #toRawInt} and {@link #writeInt}.
 */
public abstract class IntSampleWriter extends RasterBitmap
{
	public IntSampleWriter(BitmapImage source, ImageRequest params)
	{
		super(source, params);
	}

	/** Writes one pixel value to the locked bytes. */
	public abstract void writeInt(int value, PixelSink sink);

	/** The writer that moves a stored pixel to the locked bytes. */
	public abstract ValueWriter createWriter();

	/** The value of the locked format for an ARGB colour. */
	public abstract int toRawInt(int argb);

	@Override
	public int toRgb(int argb)
	{
		// Gives the value in the locked format, not a plain RGB value.
		return toRawInt(argb);
	}

	@Override
	public void emitPixel(int value, PixelSink sink)
	{
		writeInt(value, sink);
	}

	@Override
	public void readRows(byte[] data)
	{
		copyDataTo(data);
	}

	/** Copies the locked area's stored pixels, one after another, into the locked bytes. */
	public void copyDataTo(byte[] data)
	{
		WritableRaster raster = getRaster2();
		// The reader and the writer are created once and reused for every callback.
		final DataInput source = new DataInput(raster);
		final ValueWriter writer = createWriter();
		createDecodedData(data).forEachTile(new TileCallback() {
			@Override
			public void onTile(int x0, int y0, int x, int y, PixelSink sink)
			{
				// The reader is placed at (x, y) before each write; the writer copies from there
				// to the sink.
				source.moveTo(x, y);
				writer.write(source, sink);
			}
		});
	}
}
