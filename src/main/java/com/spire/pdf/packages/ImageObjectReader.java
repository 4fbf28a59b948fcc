package com.spire.pdf.packages;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads the EMF+ Image object ([MS-EMFPLUS] 2.2.1.4) of an Object record: a bitmap, compressed (a PNG,
 * JPEG, GIF, TIFF or BMP file, kept as it is) or as rows of pixels (written out as a PNG), or a
 * metafile (kept as it is, its size taken from its bounds).
 */
public class ImageObjectReader {
    private final BinaryDataReader reader;
    private final MetafilePlayer player;

    public ImageObjectReader(BinaryDataReader reader, MetafilePlayer player) {
        this.reader = reader;
        this.player = player;
    }

    /** Reads the image object that ends at the position. */
    public ObjectData readObjectData(long endPos) {
        // This skips the object's version field.
        this.reader.readInt();
        // Type 1 is a bitmap and type 2 a metafile; any other type is kept raw.
        int type = this.reader.readInt();
        if (type == 1) {
            int width = this.reader.readInt();
            int height = this.reader.readInt();
            int stride = this.reader.readInt();
            int pixelFormat = this.reader.readInt();
            int bitmapType = this.reader.readInt();
            // Bitmap type 1 is compressed: the file's bytes up to endPos are kept unchanged.
            if (bitmapType == 1) {
                return new ObjectData(readToEnd(endPos), width, height);
            }
            return new ObjectData(encodePixels(width, height, stride, pixelFormat, endPos), width, height);
        }

        if (type == 2) {
            // This skips the metafile type; the size field then gives exactly how many bytes to
            // read.
            this.reader.readInt();
            int size = this.reader.readInt();
            byte[] data = this.reader.readBytes(size);
            FloatRect bounds = new PdfImage2(data).rect();
            return new ObjectData(data, bounds.getWidth(), bounds.getHeight());
        }

        // For an unknown type, the rest is kept as it is and the size is 0 x 0.
        return new ObjectData(readToEnd(endPos), 0, 0);
    }

    private byte[] readToEnd(long endPos) {
        // Reads from the current position up to endPos, so the palette and header fields must
        // already have been consumed.
        return this.reader.readBytes((int) (endPos - this.reader.getSource().getPosition()));
    }

    /**
     * Writes rows of pixels out as a PNG. The indexed formats (flag 0x10000) start with a palette of
     * ARGB colors; the bits per pixel are the second byte of the format; 32-bit pixels are B, G, R, A,
     * 24-bit ones B, G, R, and the alpha of the formats without it (flag 0x40000 clear) is opaque.
     */
    private byte[] encodePixels(int width, int height, int stride, int pixelFormat, long endPos) {
        int[] palette = null;
        if ((pixelFormat & 0x10000) != 0) {
            // The palette starts with a flags field, then the count, then one ARGB int per entry.
            this.reader.readInt();
            int count = this.reader.readInt();
            palette = new int[count];
            for (int i = 0; i < count; i++) {
                palette[i] = this.reader.readInt();
            }
        }

        byte[] pixels = readToEnd(endPos);
        // For example, format 0x0026200A gives (0x0026200A >> 8) & 0xFF = 0x20, 32 bits; its
        // 0x40000 bit is set, so it has alpha.
        int bitsPerPixel = (pixelFormat >> 8) & 0xFF;
        boolean hasAlpha = (pixelFormat & 0x40000) != 0;
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++) {
            int row = y * stride;
            for (int x = 0; x < width; x++) {
                int argb;
                if (palette != null) {
                    // Indexed pixels are packed high bits first. With 4 bpp, x = 3 gives bit 12,
                    // byte row + 1, shift 8 - 4 - 4 = 0: the low nibble.
                    int bit = x * bitsPerPixel;
                    int index = row + bit / 8;
                    // Pixels past the data are skipped and stay transparent black, as a new
                    // TYPE_INT_ARGB image starts.
                    if (index >= pixels.length) {
                        continue;
                    }
                    int value = ((pixels[index] & 0xFF) >> (8 - bitsPerPixel - bit % 8)) & ((1 << bitsPerPixel) - 1);
                    // An index past the palette gives 0, which is transparent black.
                    argb = value < palette.length ? palette[value] : 0;
                } else {
                    int bytesPerPixel = bitsPerPixel / 8;
                    int index = row + x * bytesPerPixel;
                    // Direct formats under 24 bits are not decoded; their pixels stay transparent.
                    if (bytesPerPixel < 3 || index + bytesPerPixel > pixels.length) {
                        continue;
                    }
                    // Stored order is B, G, R, A, so byte 3 is alpha, byte 2 red and byte 0 blue.
                    int alpha = (bytesPerPixel == 4 && hasAlpha) ? pixels[index + 3] & 0xFF : 0xFF;
                    argb = (alpha << 24) | ((pixels[index + 2] & 0xFF) << 16) | ((pixels[index + 1] & 0xFF) << 8) | (pixels[index] & 0xFF);
                }
                image.setRGB(x, y, argb);
            }
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", output);
        } catch (IOException e) {
            // On failure, the error is reported and whatever was written, possibly nothing, is
            // returned.
            this.player.reportError(e.getMessage());
        }
        return output.toByteArray();
    }
}
