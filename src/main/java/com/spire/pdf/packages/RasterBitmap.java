/*
 * Base for converters that turn a region of a BufferedImage into a FlagValue buffer of stride
 * times height bytes. convert checks the region, then fills the buffer either in bulk through
 * readRows or pixel by pixel through readImagePixels. In the per-pixel path each ARGB value passes
 * through toRgb and emitPixel, both supplied by subclasses.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterBitmap extends RasterDecoderBase implements FlagConverter
{
	public abstract int toRgb(int flagValue);
	
	public abstract void readRows(byte[] renderValue);
	
	public abstract void emitPixel(int viewFlags, 
			PixelSink writer);
	
	@Override
	public FlagValue convert(boolean renderFlag) {
		validateBounds();
		// Java zero-fills the array; when renderFlag is true it is returned in that state.
		byte[] data = new byte[stride * height];
		
		if (!renderFlag) {
			// When getImageWidth() equals getFlags(), the subclass reads whole rows; otherwise
			// each pixel is converted on its own.
			if (getImageWidth() == getFlags())
				readRows(data);
			else {
				readImagePixels(data);
			}
		}

		FlagValue result = new FlagValue(width, 
				height, 
				getFlags(),
				stride, 
				0, data);

		return result;
	}

	private void throwInvalid()
	{
		ArgumentException2 ex = new ArgumentException2(ErrorMessages8.decodeString(""));

		throw ex;
	}

	/**
	 * Rejects a region that is empty or runs past the image, for example originX 90 with width 20
	 * on an image 100 pixels wide. It then rejects colour space type 4 and a fixed set of flag
	 * values.
	 */
	public void validateBounds() 
	{
		if ((originX < 0) || (originY < 0)
				|| (width < 1) || (height < 1)
				|| (originX + width > getBufferedImage().getWidth())
				|| (originY
						+ height > getBufferedImage().getHeight()))
		{
			throwInvalid();
		}
		
		int flags = getFlags();
		
		// Flag 1052676 is refused only when the image value differs from it and isBit1Set holds
		// for the colour space type.
		if (getImageWidth() != 1052676 && 
				flags == 1052676 && 
				isBit1Set(getColorSpaceType()))
		{
			throwInvalid();
		}
		
		if (getColorSpaceType() == 4)
		{
			throwInvalid();
		}

		if ((flags == 131072)
				|| ((flags == 2097152) 
				|| (flags == 262144
				|| (flags == 0
				|| (flags == 1048576)
				|| (flags == 65536)
				|| (flags == 15) 
				|| (flags == 524288))))) 
		{
			throwInvalid();
		}
	}

	public void readImagePixels(byte[] rawData)
	{
		BufferedImage source = getBufferedImage();
		
		final ColorModel model = source.getColorModel();
		
		final WritableRaster raster = source.getRaster();
		
		// One sample array serves every pixel, since getDataElements fills a non-null array
		// instead of making a new one.
		final Object imageData = createSampleArray(raster);
		
		TileIterator decoded = createDecodedData(rawData);
		
		decoded.forEachTile(new TileCallback() {
			@Override
			public void onTile(
					int x0, 
					int y0, 
					int x, 
					int y, 
					PixelSink writer)
			{
				// getRGB returns the pixel as default-sRGB ARGB, whatever the source colour model.
				int rgb = model.getRGB(((Raster) raster).getDataElements(x, y, imageData));
				
				int newRgb = RasterBitmap.this.toRgb(rgb);
				
				RasterBitmap.this.emitPixel(newRgb, writer);
			}
		});
	}

	public RasterBitmap(BitmapImage sh, 
			ImageRequest options)
	{
		super(sh, options);
	}
}
