package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

public abstract class RasterDecoderBase {
    public int width, height, offset;
    public ImageRequest header;
    public BitmapImage image;
    public int stride;
    public int backgroundFill;
    public int sampleBuffer;

    public RasterDecoderBase(BitmapImage image, ImageRequest header) {
        this.image = image;
        this.header = header;
        width = header.getInfo().getX();
        height = header.getInfo().getY();
        offset = header.getInfo().getWidth();
        backgroundFill = header.getInfo().getHeight();
        if (isCompatible(getImageWidth(), getFlags(), width)) {
            width = 0;
            offset = this.image.getOffset();
        }
        sampleBuffer = (RasterMath.computeSampleBuffer(offset, getBitsPerPixel()));
        stride = RasterMath.computeStride(offset, getBitsPerPixel(), sampleBuffer);
    }

    public TileIterator createDecodedData(byte[] buffer) {
        return new TileIterator(this.width, this.height,
                this.offset, this.backgroundFill,
                createBitmapData(buffer));
    }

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

    public boolean isBit1Set(int flags) {
        return (flags & 1) != 0;
    }

    public boolean isBit2Set(int flags) {
        return (flags & 2) != 0;
    }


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

    public final int getBytesPerPixel() {
        return (this.getBitsPerPixel() >> 3);
    }

    @Deprecated
    public int getPixelOffset() {
        return ((this.height
                * this.getBufferedImage().getWidth()) + this.width)
                * this.getRaster2().getNumDataElements();
    }

    public PixelSink createBitmapData(byte[] buffer) {
        return new PixelSink(this.offset, this.stride,
                buffer);
    }

    public int getColorSpaceType() {
        return header.getColorSpaceType();
    }

    @Deprecated
    public int getPixelStride() {
        return (this.getBufferedImage().getWidth()
                - this.offset)
                * this.getRaster2().getNumDataElements();
    }

    public int getFlags() {
        return header.getFlags();
    }

    public int getBitsPerPixel() {
        return AbstractImage.getHighByte(getFlags());
    }

}
