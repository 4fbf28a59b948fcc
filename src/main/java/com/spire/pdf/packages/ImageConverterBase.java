package com.spire.pdf.packages;

/**
 * Abstract base class for filters that transform image data.
 */
public abstract class ImageConverterBase implements
        LayoutOptions,CipherHandler {

	/**
	 * The filter output port.
	 */
	public CipherHandler delegate;
	
	/**
	 * The image initialization settings.
	 */
	public DataType settings;

	@Override
	public void decrypt(Rect src, byte[] data, BlockOptions region,
            BlockOptions srcRegion) {
		delegate.decrypt(src.Clone(), data, region.Clone(),
                srcRegion.Clone());
	}

	@Override
	public void encrypt(Rect src, byte[] data, BlockOptions region, BlockOptions srcRegion, CodecContext context)
	{
		throw new NotSupportedException2();
	}

	/**
	 * Converts the pixel values into the output byte buffer.
	 */
	public abstract void encodeBlocks(int[] pixels, byte[] buffer);

	@Override
	public void accept(Rect src, int[] pixels, BlockOptions dstRegion, BlockOptions srcRegion)
	{
      int bufferSize = src.getWidth() * src.getHeight() * settings.getSizeCount();
      
      byte[] buffer = new byte[bufferSize];
      encodeBlocks(pixels, buffer);
      delegate.decrypt(src.Clone(), buffer, dstRegion.Clone(),
              srcRegion.Clone());
	}

	/**
	 * Creates a filter for the mode given by the settings.
	 *
	 * @return a new color filter
	 */
	public static ImageConverterBase createFilter(CipherHandler output, CodingParams settings)
	{
		ImageConverterBase colorFilter = null;

		switch (settings.getMode())
		{
			case 0 :
				colorFilter = new RgbToYuvConverter(output);
				break;
			case 1 :
				colorFilter = new RgbToYccConverter(output);
				break;
			case 2 :
				colorFilter = new RgbToCmykConverter(output);
				break;
			case 3 :
				// missing profiles are replaced by defaults, existing ones are rewound
				if (settings.getProfile() == null)
					settings.setProfile(ColorSpaces.createSystemProfile());
				else
					settings.getProfile().getStream().seek(0L, 0);

				if (settings.getFallbackTarget() == null)
					settings.setFallbackTarget(ColorSpaces.createCmykProfile());
				else
					settings.getFallbackTarget().getStream().seek(0L, 0);

				colorFilter = new MultiChannelConverter(
						output, settings.getProfile().getStream(),
						settings.getFallbackTarget().getStream());
				break;
			case 4 :
				colorFilter = new GrayscaleConverterRgb(output);
				break;
			default :
				throw new ArgumentOutOfRangeException2();
		}

		return colorFilter;
	}



}
