/*
 * Holds the fields of a JFIF APP0 segment and converts them to and from bytes, with an optional
 * RGB thumbnail kept as a BitmapSurface. readImage reads a segment body from a BufferedByteReader
 * and returns null unless the identifier matches. writeImage emits the marker, length, identifier
 * and fields to a ShortBinaryWriter. setBitmap and writeImage both enforce the thumbnail limits:
 * each side must fit in one byte, and the whole segment length must fit in the two-byte length
 * field.
 */
package com.spire.pdf.packages;

public final class JpegImage {
    public static final byte[] EMPTY_BYTES = new byte[0];
    private byte bitDepth;
    private BitmapSurface bitmap;
    private short width;
    private short height;
    private short density = 258;

    public void setBitDepth(byte value) {
        bitDepth = value;
    }

    public short getHeight() {
        return height;
    }

    public BitmapSurface getBitmap() {
        return bitmap;
    }

    public short getDensity() {
        return density;
    }

    public byte getBitDepth() {
        return bitDepth;
    }

    public void setWidth(short value) {
        width = value;
    }

    public void setHeight(short value) {
        height = value;
    }

    public void setDensity(short value) {
        density = value;
    }

    public short getWidth() {
        return width;
    }

    /**
     * Reading starts with the two-byte length, so the marker bytes that writeImage emits must
     * already have been consumed. The length and five identifier bytes are read before the
     * identifier check, so a mismatch still advances the reader by seven bytes.
     */
    public static JpegImage readImage(BufferedByteReader reader) {
        JpegImage image = null;
        int[] segmentLength = new int[]{0};
        reader.readShort(segmentLength);
        byte[] identifier = new byte[5];
        reader.readInto(identifier, 5);
        String identifierText = CodePage2.getDefault().decodeToString(identifier, 0, identifier.length);
        if (StringHelper.startsWithPlain(identifierText, PrintAttributePoller.xorDecode(""))) {
            image = new JpegImage();
            int[] version = new int[]{0};
            reader.readShort(version);
            // The byte after the two-byte value goes to bitDepth, and the next two shorts go to
            // width and height, in the same order writeImage writes them.
            int[] depth = new int[]{0};
            reader.readUnsignedByte(depth);
            image.bitDepth = (byte) depth[0];
            int[] widthValue = new int[]{0};
            reader.readShort(widthValue);
            int[] heightValue = new int[]{0};
            reader.readShort(heightValue);
            image.width = VariantConverter.toShort(widthValue[0], 9);
            image.height = VariantConverter.toShort(heightValue[0], 9);
            int[] thumbWidthValue = new int[]{0};
            reader.readUnsignedByte(thumbWidthValue);
            int thumbWidth = thumbWidthValue[0];
            int[] thumbHeightValue = new int[]{0};
            reader.readUnsignedByte(thumbHeightValue);
            int thumbHeight = thumbHeightValue[0];
            // A zero thumbnail width or height leaves bitmap null. Otherwise width × height pixels
            // follow, at most 255 × 255 = 65025, since both sizes are unsigned bytes.
            if (thumbWidth != 0 && thumbHeight != 0) {
                int pixelCount = thumbWidth * thumbHeight;
                int[] pixels = new int[pixelCount];
                int next = 0;

                // Each thumbnail pixel is stored as three bytes: red, green, blue.
                for (int index = 0; index < pixelCount; index = next) {
                    int[] red = new int[]{0};
                    reader.readUnsignedByte(red);
                    int[] green = new int[]{0};
                    reader.readUnsignedByte(green);
                    int[] blue = new int[]{0};
                    reader.readUnsignedByte(blue);
                    // Packs the bytes as 0xRRGGBB; for example red 1, green 2, blue 3 gives 65536
                    // + 512 + 3 = 66051.
                    int pixel = (red[0] << 16) + (green[0] << 8) + blue[0];
                    pixels[next++] = pixel;
                }

                image.bitmap = new MatrixStore(thumbWidth, thumbHeight);
                image.bitmap.setSamples(new Rect(0, 0, thumbWidth, thumbHeight), pixels);
            }

            // density is set from the two-byte value read right after the identifier.
            image.density = VariantConverter.toShort(version[0], 9);
        }

        return image;
    }

    public void setBitmap(BitmapSurface value) {
        // A null bitmap is always accepted and means no thumbnail.
        if (value != null) {
            if (value.getHeight() > 255 || value.getWidth() > 255) {
                throw new ImageFormatException(PrintAttributePoller.xorDecode(""));
            }

            // 16 counts the fixed bytes that writeImage includes in the length: the length field,
            // five identifier bytes, the bytes 1 and 1, bitDepth, width, height and two thumbnail
            // size bytes. With a 65535 limit, a 148 × 148 thumbnail gives 16 + 3 × 21904 = 65728
            // and is rejected, while 147 × 147 gives 64843 and passes.
            int segmentLength = 16 + 3 * (value.getWidth() * value.getHeight());
            if (segmentLength > VariantConverter.toUnsignedShortAsInt(65535, 8)) {
                throw new ImageFormatException(ScrambledStrings.unscramble(""));
            }
        }

        this.bitmap = value;
    }

    // Writes the APP0 (JFIF) segment, including an optional RGB thumbnail.
    public static void writeImage(JpegImage image, ShortBinaryWriter writer) {
        // The checks repeat setBitmap's because the field can be assigned without setBitmap, as
        // readImage does. image itself must be non-null.
        if (image.bitmap != null) {
            if (image.bitmap.getHeight() > 255 || image.bitmap.getWidth() > 255) {
                throw new ImageFormatException(ScrambledStrings.unscramble(""));
            }

            int segmentLength = 16 + 3 * (image.bitmap.getWidth() * image.bitmap.getHeight());
            if (segmentLength > VariantConverter.toUnsignedShortAsInt(65535, 8)) {
                throw new ImageFormatException(PrintAttributePoller.xorDecode(""));
            }
        }

        // These two marker bytes are written before the length and are not counted in it.
        writer.writeByte((byte) -1);
        writer.writeByte((byte) -32);
        int thumbnailLength = image.bitmap != null ? 3 * (image.bitmap.getWidth() * image.bitmap.getHeight()) : 0;
        int length = VariantConverter.toUnsignedShortAsInt(16 + thumbnailLength, 9);
        writer.writeShort(length);
        // These five bytes are the identifier that readImage compares, and the 1, 1 pair after
        // them is the two-byte value readImage reads next.
        writer.writeByte((byte) 74);
        writer.writeByte((byte) 70);
        writer.writeByte((byte) 73);
        writer.writeByte((byte) 70);
        writer.writeByte((byte) 0);
        writer.writeByte((byte) 1);
        writer.writeByte((byte) 1);
        writer.writeByte(image.bitDepth);
        writer.writeShort(VariantConverter.toUnsignedShortAsInt(image.width, 7));
        writer.writeShort(VariantConverter.toUnsignedShortAsInt(image.height, 7));
        if (image.bitmap != null) {
            writer.writeByte(VariantConverter.toByteChecked(image.bitmap.getWidth(), 9));
            writer.writeByte(VariantConverter.toByteChecked(image.bitmap.getHeight(), 9));
            int[] pixels = image.getBitmap().readSamples(new Rect(0, 0, image.bitmap.getWidth(), image.bitmap.getHeight()));

            int index;
            int next;
            for (index = 0; index < pixels.length; index = next) {
                int pixel = pixels[index];
                // Each pixel is written red, green, blue, the reverse of the packing in readImage.
                writer.writeByte(VariantConverter.toByteChecked(pixel >> 16 & 255, 9));
                writer.writeByte(VariantConverter.toByteChecked(pixel >> 8 & 255, 9));
                Integer blue = pixel & 255;
                next = index + 1;
                writer.writeByte(VariantConverter.toByteChecked(blue, 9));
            }
        } else {
            // Without a thumbnail both size bytes are zero, which readImage reads back as no
            // bitmap.
            writer.writeByte((byte) 0);
            writer.writeByte((byte) 0);
        }

    }
}
