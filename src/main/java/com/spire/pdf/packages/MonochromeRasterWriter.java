/*
 * Writes 1-bit pixel data into a raster image, either by copying packed bytes straight into the
 * data buffer or pixel by pixel through a tile walker.
 */
package com.spire.pdf.packages;

import java.awt.image.DataBufferByte;
import java.awt.image.WritableRaster;

public class MonochromeRasterWriter
	extends ImageWriterBase
{

	public MonochromeRasterWriter(BitmapImage pdfarray, ImageRequest colorspace, FlagValue flagvalue)
	{
		super(pdfarray, colorspace, flagvalue);
	}

	@Override
	public int mapValue(int i)
	{
		// Sample 0 maps to opaque black; any other sample maps to opaque white.
		if(i == 0)
			return blackPixel;
		else
			return whitePixel;
	}

	@Override
	public PixelSink createTile(byte pixels[])
	{
		return new BitBuffer(width, rowPadding, pixels);
	}

	@Override
	public void applyEntry()
	{
		byte pixels[] = getPixelBytes();
		// A start column on a byte boundary lets whole source bytes line up with destination
		// bytes; otherwise each pixel is read and written on its own.
		if(offsetX % 8 == 0)
		{
			copyPackedRows(pixels);
		} else
		{
			final WritableRaster raster = getRaster();
			PixelSink pixelcollection = createTile(pixels);
			TileIterator walker = new TileIterator(offsetX, offsetY, width, height, pixelcollection);
			walker.forEachTile(new TileCallback() {
                            @Override
				public void onTile(int i, int j, int k, int l, PixelSink pixelcollection)
				{
					byte sample = pixelcollection.readByte();
					raster.setSample(k, l, 0, sample);
				}

			});
		}
	}

	// Copies whole rows of packed 1-bit pixels, masking the unused bits of a row's last byte.
	private void copyPackedRows(byte pixels[])
	{
		byte data[] = ((DataBufferByte)getDataBuffer()).getData();
		int i = (int)Math.ceil(getImage().getWidth() / 8F);
		// For example, a width of 10 gives 2 source bytes per row and k of 2, so the last byte is
		// masked with 0xC0: it keeps its top two bits and the other six become zero.
		int j = (int)Math.ceil((float)width / 8F);
		int k = width % 8;
		int l = offsetX / 8 + offsetY * i;
		int i1 = 0;
		int j1 = 0;
		for(; j1 < height; j1++)
		{
			if(k == 0)
				System.arraycopy(pixels, i1, data, l, j);
			else
			{
				System.arraycopy(pixels, i1, data, l, j - 1);
				data[l + j - 1] = (byte)(pixels[(i1 + j) - 1] & (0xff << 8 - k & 0xff));
			}
			// The destination advances by the image's full row length in bytes, and the source
			// advances by its packed row length plus rowPadding bytes.
			l += i;
			i1 += rowPadding + j;
		}

	}

	private static final int whitePixel;
	private static final int blackPixel;

	static 
	{
		blackPixel = ArgbColor.fromArgb(255, 0, 0, 0).toArgb();
		whitePixel = ArgbColor.fromArgb(255, 255, 255, 255).toArgb();
	}
}
