/*
 * Describes a rectangular lock on a BitmapImage. The constructor takes the area from the request
 * header's info, widens it to whole image rows when isCompatible allows, and derives the row byte
 * counts from the width and the bits per pixel held in the header flags. createDecodedData then
 * pairs a caller's byte buffer with that area, and the getters reach through to the image's
 * BufferedImage and raster.
 */
package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterDecoderBase {
    /** The locked area. */
    public int originX, originY, width, height;
    public ImageRequest header;
    public BitmapImage image;
    /** The bytes of one locked row, padding included. */
    public int stride;
    /** The bytes after the pixels of each locked row, up to the next row. */
    public int rowPadding;

    public RasterDecoderBase(BitmapImage image, ImageRequest header) {
        this.image = image;
        this.header = header;
        originX = header.getInfo().getX();
        originY = header.getInfo().getY();
        width = header.getInfo().getWidth();
        height = header.getInfo().getHeight();
        // A lock in the image's own format from column 0 (or a byte-aligned column of a 1- or
        // 4-bit image) takes whole image rows from column 0, as the image stores them.
        if (isCompatible(getImageWidth(), getFlags(), originX)) {
            originX = 0;
            width = this.image.getImageWidth();
        }
        // Both values use the width as finally set, so a widened lock gets the byte counts of a
        // full image row.
        stride = (RasterMath.computeSampleBuffer(width, getBitsPerPixel()));
        rowPadding = RasterMath.computeStride(width, getBitsPerPixel(), stride);
    }

    /**
     * The area passed on is the one fixed in the constructor, after any widening.
     */
    public TileIterator createDecodedData(byte[] buffer) {
        return new TileIterator(this.originX, this.originY,
                this.width, this.height,
                createBitmapData(buffer));
    }

    /**
     * Returns a holder for one pixel's samples: an array of the tile's data type with one slot per
     * band, e.g. new byte[3] for a 3-band TYPE_BYTE tile. Any other type, such as TYPE_SHORT,
     * throws IllegalArgumentException with the type number appended.
     */
    public Object createSampleArray(Raster tile) {
        int numBands = tile.getNumBands();
        int dataType = tile.getDataBuffer().getDataType();

        switch (dataType) {
            /** Simple integral types */
            case DataBuffer.TYPE_BYTE:
                return new byte[numBands];
            case DataBuffer.TYPE_USHORT:
                return new short[numBands];
            case DataBuffer.TYPE_INT:
                return new int[numBands];
            case DataBuffer.TYPE_FLOAT:
                return new float[numBands];
            case DataBuffer.TYPE_DOUBLE:
                return new double[numBands];
            default:
                throw new IllegalArgumentException(
                        TextDecoder.decode("") + dataType);
        }
    }

    /**
     * Tests bit 0 of flags (value 1); isBit2Set below tests bit 1 (value 2).
     */
    public boolean isBit1Set(int flags) {
        return (flags & 1) != 0;
    }

    public boolean isBit2Set(int flags) {
        return (flags & 2) != 0;
    }


    /**
     * True only when imageWidth equals flags and one of three cases holds: the offset is zero, or
     * flags is 196865 with an offset that is a multiple of 8, or flags is 197634 with an even
     * offset. For example, offset 16 with 196865 passes and offset 12 fails.
     */
    private boolean isCompatible(int imageWidth, int flags, int imageOffset) {
        if (imageWidth == flags) {
            // no offset
            if (imageOffset == 0) {
                return true;
            }

            // offset aligned to 8
            if (flags == 196865 && imageOffset % 8 == 0) {
                return true;
            }

            // offset aligned to 2
            if (flags == 197634 && imageOffset % 2 == 0)
                return true;
        }
        return false;
    }

    public BufferedImage getBufferedImage() {
        return image.getImage();
    }

    public WritableRaster getRaster2() {
        return getBufferedImage().getRaster();
    }

    public int getImageWidth() {
        return image.getEncodingType();
    }

    public DataBuffer getDataBuffer2() {
        return getBufferedImage().getRaster().getDataBuffer();
    }

    /**
     * Counts whole bytes only: 24 bits gives 3, while 1- or 4-bit formats give 0.
     */
    public final int getBytesPerPixel() {
        return (this.getBitsPerPixel() >> 3);
    }

    @Deprecated
    public int getPixelOffset() {
        // Element index of the lock's first pixel in the full image: with originY 2, image width
        // 100, originX 5 and 3 elements per pixel, (2*100+5)*3 = 615.
        return ((this.originY
                * this.getBufferedImage().getWidth()) + this.originX)
                * this.getRaster2().getNumDataElements();
    }

    public PixelSink createBitmapData(byte[] buffer) {
        return new PixelSink(this.width, this.rowPadding,
                buffer);
    }

    public int getColorSpaceType() {
        return header.getColorSpaceType();
    }

    @Deprecated
    public int getPixelStride() {
        // Elements skipped between the end of one locked row and the start of the next; this is 0
        // once the lock has been widened to full rows.
        return (this.getBufferedImage().getWidth()
                - this.width)
                * this.getRaster2().getNumDataElements();
    }

    public int getFlags() {
        return header.getFlags();
    }

    public int getBitsPerPixel() {
        return AbstractImage.getHighByte(getFlags());
    }

}
