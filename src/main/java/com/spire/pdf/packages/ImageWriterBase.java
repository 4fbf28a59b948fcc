package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;

/**
 * Writes the bytes of a locked region back into the image when the lock ends. Where the image
 * has the pixel format of the locked bytes, {@link #applyEntry} copies them; otherwise
 * {@link #applyFallback} reads each pixel, maps it to ARGB through {@link #mapValue} and sets it.
 */
public abstract class ImageWriterBase implements ImagePainter {
    public BitmapImage image;
    public ImageRequest request;
    public FlagValue data;
    /** The locked area. */
    public int offsetX, offsetY, width, height;
    /** The bytes after the pixels of each locked row, up to the next row. */
    public int rowPadding;

    public ImageWriterBase(BitmapImage image, ImageRequest request, FlagValue data) {
        this.image = image;
        this.request = request;
        this.data = data;
        Rect area = request.getInfo();
        offsetX = area.getX();
        offsetY = area.getY();
        width = area.getWidth();
        height = area.getHeight();
        // Bits per pixel from the locked pixel format.
        int bitsPerPixel = AbstractImage.getHighByte(request.getFlags());
        // Example: width 10 at 24 bits needs (240 + 7) / 8 = 30 bytes. A stride of 32 leaves a
        // rowPadding of 2.
        rowPadding = data.getStride() - (width * bitsPerPixel + 7) / 8;
    }

    /**
     * Writes the locked bytes back, unless the lock was read-only and its bytes were converted
     * from the image's format (then the image has nothing new).
     */
    @Override
    public void reset() {
        boolean sameFormat = image.getEncodingType() == request.getFlags();
        // Skips only a read-only lock in another format. A read-only lock in the same format is
        // still copied back.
        if ((request.getColorSpaceType() & 2) == 0 && !sameFormat) {
            return;
        }
        if (sameFormat) {
            applyEntry();
        } else {
            applyFallback();
        }
    }

    /** Copies the locked bytes into an image of their own pixel format; pixel by pixel unless overridden. */
    public void applyEntry() {
        // Subclasses override this for a direct copy; the default goes pixel by pixel.
        applyFallback();
    }

    /** Sets each locked pixel into the image as the ARGB colour {@link #readPixel} gives. */
    public void applyFallback() {
        final BufferedImage target = getImage();
        PixelSink pixels = createTile(getPixelBytes());
        TileIterator iterator = new TileIterator(offsetX, offsetY, width, height, pixels);
        iterator.forEachTile(new TileCallback() {
            @Override
            public void onTile(int currentX, int currentY, int startX, int startY, PixelSink row) {
                // startX and startY are image coordinates inside the locked area.
                target.setRGB(startX, startY, readPixel(row));
            }
        });
    }

    /** The reader over the locked bytes, one pixel after another, row by row. */
    public PixelSink createTile(byte[] pixelBytes) {
        return new PixelSink(width, rowPadding, pixelBytes);
    }

    /** Reads one pixel (its bytes little-endian) and maps it to ARGB. */
    public int readPixel(PixelSink sink) {
        // At least one byte per pixel, so formats under 8 bits read a whole byte each. At 32 bits,
        // bytes 11 22 33 44 give 0x44332211.
        int bytesPerPixel = Math.max(1, AbstractImage.getHighByte(request.getFlags()) / 8);
        int value = 0;
        for (int i = 0; i < bytesPerPixel; i++) {
            value |= (sink.readByte() & 0xFF) << (8 * i);
        }
        return mapValue(value);
    }

    /** Maps a pixel value of the locked format to ARGB; the value itself where it is ARGB already. */
    public int mapValue(int value) {
        return value;
    }

    /** The locked bytes. */
    public byte[] getPixelBytes() {
        return (byte[]) data.getData().getHandle().getValue();
    }

    /** The index in the image's data buffer of the first element of the locked area. */
    public int getPixelOffset() {
        // Example: image width 100, lock at x 5, y 2, 4 elements per pixel: (200 + 5) * 4 = 820.
        return (offsetY * getImage().getWidth() + offsetX) * getRaster().getNumDataElements();
    }

    /** The data buffer elements from the end of a locked row to the start of the next. */
    public int getPixelStride() {
        // Example: image width 100, lock width 10, one element per pixel: 90.
        return (getImage().getWidth() - width) * getRaster().getNumDataElements();
    }

    public BufferedImage getImage() {
        return image.getImage();
    }

    public WritableRaster getRaster() {
        return getImage().getRaster();
    }

    public DataBuffer getDataBuffer() {
        return getRaster().getDataBuffer();
    }
}
