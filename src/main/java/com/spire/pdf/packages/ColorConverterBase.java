package com.spire.pdf.packages;

/**
 * Base for converters that pack raster pixels into a byte buffer.
 */
public abstract class ColorConverterBase extends RasterDecoderBase implements FlagConverter
{
    public ColorConverterBase(BitmapImage image, ImageRequest properties)
    {
        super(image, properties);
    }
    @Override
    public FlagValue convert(boolean isPacked)
    {
        validateFormat();
        byte[] dst = new byte[height * stride];
        if (!isPacked)
        {
            // Copy directly when the source layout already matches, otherwise pack the RGB samples
            if (getImageWidth() == getFlags())
            {
                fillBuffer(dst);
            }
            else
            {
                int[] sample = getBufferedImage().getRGB(originX, originY, width, height, null, 0, width);
                packPixels(sample, dst);
            }
        }
        return new FlagValue(width, height, getFlags(), stride, 0, dst);
    }

    public void validateFormat()
    {
        int component = 0;
        if ((component = getFlags()) == 1052676 && getImageWidth() != 1052676 && isBit1Set(getColorSpaceType()))
        {
            throw new ArgumentException2(FormatMessages2.getMessage(""));
        }
        else if (getColorSpaceType() == 4)
        {
            throw new ArgumentException2(ImageMessages.decodeXor(""));
        }
        else if (component == 131072 || component == 2097152 || component == 262144 || component == 0 || component == 1048576 || component == 65536 || component == 15 || component == 524288)
        {
            throw new ArgumentException2(FormatMessages2.getMessage(""));
        }
    }

    public abstract void fillBuffer(byte[] buf);

    /**
     * An 8-bit sRGB sample as the 16-bit linear sample of the 48- and 64-bit formats (8192 being
     * full, as {@link SampleConverter} reads it back), low byte first.
     */
    public byte[] encodeSample(byte sample)
    {
        int value = ImageCropper.toCodePoint(sample);
        return new byte[] { (byte) (value & 0xFF), (byte) ((value >> 8) & 0xFF) };
    }

    public abstract void packPixels(int[] imageData, byte[] buf);
}
