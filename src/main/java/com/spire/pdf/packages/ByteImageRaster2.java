package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

/**
 * A record writer that copies raw pixel records into the byte buffer of a
 * BufferedImage through its color space.
 */
public class ByteImageRaster2 extends AbstractRecordWriter {

    /** Number of bytes per pixel in the packed output buffer. */
    private static final int BYTES_PER_PIXEL = 4;

    /** The color space used for converting pixel data. */
    private ColorPair colorSpace;

    /**
     * Constructs a new ByteImageRaster2 writer.
     *
     * @param reader  the image reader providing pixel data
     * @param spec    the raster specification
     * @param context the flag value context
     */
    public ByteImageRaster2(BitmapImage reader, ImageRequest spec, FlagValue context) {
        super(reader, spec, context);
        this.colorSpace = (ColorPair) reader.getImage().getColorModel().getColorSpace();
    }

    /**
     * Copies the raw pixel bytes into the image buffer: in one call when the
     * region covers the whole image, otherwise row by row.
     */
    @Override
    public void applyEntry() {
        byte[] rawData = this.getPixelBytes();
        DataBufferByte buffer = (DataBufferByte) this.getDataBuffer();
        byte[] outputData = buffer.getData();
        BufferedImage image = this.getImage();

        if (this.offsetX == 0 && this.offsetY == 0
                && this.width == image.getWidth()
                && this.height == image.getHeight()
                && this.rowPadding == 0) {
            this.colorSpace.copyBytes(rawData, 0, outputData, 0, outputData.length / BYTES_PER_PIXEL);
        } else {
            int stride = image.getWidth() * BYTES_PER_PIXEL;
            int rowLength = this.width * BYTES_PER_PIXEL;
            int srcOffset = 0;
            int destOffset = this.offsetX * BYTES_PER_PIXEL + this.offsetY * stride;
            for (int row = 0; row < this.height; ++row) {
                this.colorSpace.copyBytes(rawData, srcOffset, outputData, destOffset, rowLength / BYTES_PER_PIXEL);
                destOffset += stride;
                srcOffset += this.rowPadding + rowLength;
            }
        }
    }

    @Override
    public ValueWriter createOutput() {
        throw new NotSupportedException2(MessageText.decode(""));
    }

    @Override
    public void applyFallback() {
        throw new NotSupportedException2(ResourceText.decode(""));
    }

    @Override
    public int readPixel(PixelSink sink) {
        throw new NotSupportedException2(MessageText.decode(""));
    }
}
