package com.spire.pdf.packages;

/**
 * Picks the TIFF strip encoder for the compression of an image file directory: the rows are
 * written as they are packed (1, no compression) or PackBits-coded (32773). No strip encoder of
 * another scheme stands, so another compression is refused.
 */
public final class RowEncoderFactory
{
    /**
     * TIFF Compression tag values: 1 is uncompressed, 32773 is PackBits.
     */
    private static final int COMPRESSION_NONE = 1;
    private static final int COMPRESSION_PACK_BITS = 32773;

    private RowEncoderFactory()
    {
    }

    public static ImageEncoderBase create(TiffImageDirectory directory, int width, int height)
    {
        switch (directory.getCompression())
        {
            case COMPRESSION_NONE:
                return new ChannelProcessor(directory, width, height);
            case COMPRESSION_PACK_BITS:
                return new PackBitsFilter(directory, width, height);
            // Any other compression throws, so no directory gets an encoder for a scheme it does
            // not name.
            default:
                throw new NotSupportedException2("TIFF compression " + directory.getCompression()
                        + " has no strip encoder");
        }
    }
}
