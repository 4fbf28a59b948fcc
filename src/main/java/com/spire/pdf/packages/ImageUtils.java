/*
 * Detects image and metafile formats from their leading bytes, reads pixel size and resolution
 * from each format's header, and builds small BMP and WMF byte images. Most byte-array overloads
 * wrap the bytes in a ByteBuffer2, call the stream overload and close the buffer afterwards.
 * detectImageType runs the format checks in a fixed order and rewinds the stream after each one.
 * getSizeByType then dispatches on that type to a per-format size reader and restores the caller's
 * stream position. The BMP and WMF builders write headers and records through PdfWriter2 into a
 * ByteBuffer2 and return its bytes.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;

public class ImageUtils {
    public static final int MAX_RESOLUTION_DPI = 300;
    /**
     * Used when a resolution is missing or not positive, and for every bitmap made by
     * createBitmapWithDefaultDpi.
     */
    public static final float DEFAULT_DPI = 96.0F;

    /**
     * The number of inches in one metre (1 / 0.0254), used to convert between pixels per metre and
     * dots per inch.
     */
    private static final double INCHES_PER_METER = 39.37007874015748;
    /**
     * getPngSize uses the index of a chunk name in this lookup to choose how to handle the chunk;
     * an index outside 0 to 2 means the chunk is skipped.
     */
    private static final StringIndex emptyInfo = new StringIndex("", "", "");

    public static boolean isDibHeader(byte[] buffer) {
        ByteBuffer2 stream = new ByteBuffer2(buffer);
        try {
            // Reads the first two bytes little-endian and accepts only 40, the low 16 bits of the
            // size field of a 40-byte bitmap info header.
            if ((new ByteStreamReader(stream).readUnsignedShort() & 0xFFFF & 0xFFFFFFFFL) != 40L) {
                return false;
            }
            return true;
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isJpeg(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isJpeg(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isJpeg(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // The JPEG start marker bytes FF D8, read as a little-endian unsigned short, give 0xD8FF.
        return (reader.readUnsignedShort() & 0xFFFF & 0xFFFFFFFFL) == 0xD8FF ? true : false;
    }

    public static boolean isGif(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isGif(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isGif(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // Masking the little-endian 32-bit read keeps only its low three bytes, which are the
        // first three bytes of the stream.
        int signature = reader.readInt() & 0x00FFFFFF;
        return signature == 0x464947 ? true : false;
    }

    public static boolean isBmp(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isBmp(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isPng(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isPng(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isBmp(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        if ((reader.readUnsignedShort() & 0xFFFF & 0xFFFFFFFFL) != 0x4D42L) {
            return false;
        }

        // The reads follow the 14-byte file header: total file size, a reserved field that is
        // skipped, and the offset of the pixel data.
        long fileSize = reader.readUnsignedInt();
        reader.readUnsignedInt();
        long fileOffset = reader.readUnsignedInt();

        // A file size of zero disables this test; otherwise a pixel offset past the end is
        // rejected, for example offset 1054 with file size 1000.
        if ((fileSize & 0xFFFFFFFFL) != 0 && (fileOffset & 0xFFFFFFFFL) > (fileSize & 0xFFFFFFFFL)) {
            return false;
        }

        long headerSize = reader.readUnsignedInt();

        // A 12-byte header is the short core form; any other header must be at least 16 bytes, so
        // values such as 0 or 14 reject the stream.
        boolean bitmapCore = headerSize == 12L;
        if (!bitmapCore && (headerSize & 0xFFFFFFFFL) < 16L) {
            return false;
        }

        // Skip width and height (16-bit each in a core header, 32-bit otherwise).
        if (bitmapCore) {
            reader.readUnsignedInt();
        } else {
            reader.readInt();
            reader.readInt();
        }
        // The colour plane count must be exactly 1.
        if ((reader.readUnsignedShort() & 0xFFFF & 0xFFFFFFFFL) != 1L) {
            return false;
        }

        long bitsPerPixel = reader.readUnsignedShort() & 0xFFFF;
        // Only bit depths 1, 4, 8, 16, 24 and 32 are accepted; for example, 2 or 48 returns false.
        if ((bitsPerPixel & 0xFFFFFFFFL) != 1 &&
                (bitsPerPixel & 0xFFFFFFFFL) != 4 &&
                (bitsPerPixel & 0xFFFFFFFFL) != 8 &&
                (bitsPerPixel & 0xFFFFFFFFL) != 16 &&
                (bitsPerPixel & 0xFFFFFFFFL) != 24 &&
                (bitsPerPixel & 0xFFFFFFFFL) != 32) {
            return false;
        }

        return true;
    }

    public static boolean isPng(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // The eight signature bytes are compared as two little-endian 32-bit words, so both words
        // must match.
        if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 0x474E5089L) {
            return false;
        }
        if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 0x0A1A0A0DL) {
            return false;
        }
        return true;
    }

    /**
     * Returns 1 for a raw WMF header and 2 for a stream starting with the placeable key. Otherwise
     * it returns getEmfKind's code: 0 when the bytes are not EMF, or 3, 4 or 5 for EMF.
     */
    public static int getMetafileType(byte[] buffer) {
        if (isRawWmf(buffer)) {
            return 1;
        }
        if (isWmf(buffer)) {
            return 2;
        }
        return getEmfKind(buffer);
    }

    public static ColorMode detectImageType(byte[] data) {
        // Null or empty input gives UNKNOWN without creating a stream.
        if (data != null && data.length != 0) {
            StreamBase stream = new ByteBuffer2(data);
            try {
                return detectImageType(stream);
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        return ColorMode.UNKNOWN;
    }

    public static ColorMode detectImageType(StreamBase stream) {
        // A null or empty stream is reported as UNKNOWN before anything is read.
        if (stream == null || stream.getLength() == 0L) {
            return ColorMode.UNKNOWN;
        }
        // The caller's position is saved so that each check starts from the same byte and the
        // stream is left where it was found.
        long position = stream.getPosition();
        try {
            // Every check rewinds the stream before its result is used.
            boolean matches = isRawWmf(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.WMF;
            }
            matches = isWmf(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.WMF;
            }
            matches = isEmf(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.EMF;
            }
            matches = isJpeg(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.JPEG;
            }
            matches = isPng(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.PNG;
            }
            matches = isBmp(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.BMP;
            }
            matches = isPlaceableWmf(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.PLACEABLE_WMF;
            }
            matches = isGif(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.GIF;
            }
            matches = isTiff(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.TIFF;
            }
            matches = isPdf(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.PDF;
            }
            matches = isEps(stream);
            stream.setPosition(position);
            if (matches) {
                return ColorMode.EPS;
            }
        } catch (Exception exception) {
            // Unreadable data is reported as unknown.
        }

        // Reached when nothing matched or a check threw, so the position is restored on both
        // paths.
        stream.setPosition(position);
        return ColorMode.UNKNOWN;
    }

    public static PixelBounds getImageSize(byte[] bytes) {
        // The type is detected from the bytes first, then the size is read from a fresh buffer
        // over the same bytes.
        return getImageSize(bytes, detectImageType(bytes));
    }

    public static PixelBounds getImageSize(StreamBase stream) {
        // Detection leaves the stream at its starting position, so the size reader starts from the
        // same byte.
        return getSizeByType(stream, detectImageType(stream));
    }

    public static PixelBounds getImageSize(byte[] bytes, ColorMode type) {
        return getSizeByType(new ByteBuffer2(bytes), type);
    }

    public static PixelBounds getBmpSize(StreamBase stream) {
        // Jumps past the 14-byte file header to the info header, whatever the current position.
        stream.setPosition(14L);
        ByteStreamReader reader = new ByteStreamReader(stream);
        BitmapInfoHeader info = new BitmapInfoHeader();
        info.read(reader);
        // Height is taken as an absolute value because a negative BMP height marks top-down rows.
        // Pixels per metre become dpi, for example 3780 gives about 96.01.
        return PixelBounds.fromSize(
                info.width,
                Math.abs(info.height),
                pixelsPerMeterToDpi(info.xPelsPerMeter),
                pixelsPerMeterToDpi(info.yPelsPerMeter));
    }

    public static PixelBounds getPngSize(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return getPngSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static PixelBounds getTiffSize(byte[] bytes) {
        return getTiffSize(new ByteBuffer2(bytes));
    }

    public static PixelBounds getTiffSize(StreamBase stream) {
        TiffImageInfo info = null;
        try {
            // TiffImageInfo parses the whole TIFF structure; width, height and both resolutions
            // come from it unchanged.
            info = new TiffImageInfo(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return PixelBounds.fromSize(
                info.getImageWidth(),
                info.getImageHeight(),
                info.getXResolution(),
                info.getYResolution());
    }

    public static PixelBounds getJpegSize(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return getJpegSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static PixelBounds getJpegSize(StreamBase stream) {
        BigEndianReader reader = null;
        try {
            reader = new BigEndianReader(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // Discards the leading start marker so that the next read yields the first segment
            // marker.
            reader.readUnsignedShort();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        int value = 0;
        try {
            value = reader.readUnsignedShort();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Stays at zero unless an APP0 or APP1 segment supplies a resolution. The one-element
        // array below lets readJpegMarker replace it.
        FloatPoint resolution = FloatPoint.zero();
        // Walk the segments until a start-of-frame marker (excluding DHT and DAC).
        while (((value & 0xFFFF & 0xFFF0) != 0xFFC0 || (value & 0xFFFF) == 0xFFC4 || (value & 0xFFFF) == 0xFFCC)
                && stream.getPosition() < stream.getLength()) {
            FloatPoint[] resolutionHolder = {resolution};
            // APP0 and APP1 segments are consumed in full by the helper; any other segment is
            // skipped below using its own length.
            boolean handled = readJpegMarker(value, reader, resolutionHolder);
            resolution = resolutionHolder[0];
            if (!handled) {
                int segmentLength = 0;
                try {
                    segmentLength = reader.readUnsignedShort();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // The stored length counts its own two bytes, so length 2 means an empty segment
                // and the seek moves zero bytes.
                stream.seek((segmentLength & 0xFFFF) - 2, 1);
            }
            try {
                value = reader.readUnsignedShort();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // If the two bytes read are not a marker, readNextMarker scans forward byte by byte
            // until it finds one.
            if ((value & 0xFFFF & 0xFF00) != 0xFF00) {
                value = readNextMarker(reader);
            }
        }
        // Skip segment length and sample precision.
        stream.seek(2 + 1, 1);

        int height = 0;
        int width = 0;
        try {
            // A start-of-frame segment stores height before width, both big-endian.
            height = reader.readUnsignedShort() & 0xFFFF;
            width = reader.readUnsignedShort() & 0xFFFF;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return PixelBounds.fromSize(width, height, resolution.getX(), resolution.getY());
    }

    public static PixelBounds getGifSize(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return getGifSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static PixelBounds getGifSize(StreamBase stream) {
        // Offset 6 is just past the six-byte GIF signature and version, where the logical screen
        // width and height start as little-endian words.
        stream.setPosition(6L);
        ByteStreamReader reader = new ByteStreamReader(stream);
        int width = reader.readUnsignedShort();
        int height = reader.readUnsignedShort();
        // The GIF header carries no resolution, so both resolutions are passed as 0.
        return PixelBounds.fromSize(width & 0xFFFF, height & 0xFFFF, 0.0, 0.0);
    }

    public static PixelBounds getMetafileSize(byte[] bytes) {
        return getMetafileSize(new ByteBuffer2(bytes));
    }

    public static PixelBounds getMetafileSize(StreamBase stream) {
        // The size comes from the metafile's bounding rectangle. The metafile's own width and
        // height go in the two resolution arguments of fromSize.
        PdfImage2 metafile = new PdfImage2(stream);
        return PixelBounds.fromSize(
                (int) metafile.rect().getWidth(),
                (int) metafile.rect().getHeight(),
                metafile.getWidth(),
                metafile.getHeight());

    }

    public static ArrayList<String> extractMetafileText(byte[] bytes) {
        // WMF bytes go to the WMF extractor; EMF bytes, and WMF bytes whose extractor threw, fall
        // through to the EMF extractor below. Any other type yields null.
        switch (detectImageType(bytes)) {
            case WMF:
                try {
                    return WmfTextExtractor.extractText(bytes);
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // This break leaves the switch, so a failed WMF extraction is retried with the
                    // EMF extractor.
                    break;
                }
            case EMF:
                break;
            default:
                return null;
        }
        try {
            return EmfTextExtractor.extractText(bytes);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public static byte[] createEmptyImage(int width, int height) {
        ByteBuffer2 stream = new ByteBuffer2();
        PdfWriter2 writer = new PdfWriter2(stream);
        // WMF header
        writer.writeUInt16(0x0001);
        writer.writeUInt16(0x0009);
        writer.writeUInt16(0x0300);
        writer.writeUInt32(0x1AL);
        writer.writeUInt16(0x0);

        // Largest record is 5 words; the 32-bit value that follows the zero member count is the
        // size in words of the first record.
        writer.writeUInt32(5L);
        writer.writeUInt16(0x0);
        writer.writeUInt32(4L);
        // META_SETMAPMODE, MM_ANISOTROPIC
        writer.writeUInt16(0x0103);
        writer.writeUInt16(8);
        // Each record starts with its size in words, written here before the function code that
        // the next comment names.
        writer.writeUInt32(5L);

        // META_SETWINDOWORG
        writer.writeUInt16(0x020B);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(5L);

        // META_SETWINDOWEXT
        writer.writeUInt16(0x020C);
        // The window extent is one unit larger than the requested width and height.
        writer.writeUInt16(width + 1);
        writer.writeUInt16(height + 1);
        // Size of the final three-word end record, whose function code is 0.
        writer.writeUInt32(3L);

        // META_EOF
        writer.writeUInt16(0);
        writer.close();
        // The returned bytes are exactly the 52 bytes counted in the header.
        return stream.toByteArray();
    }

    /** Reads an image (any format the bitmap codecs know) from the stream. */
    public static AbstractImage imageFromStream(StreamBase stream) {
        return new BitmapImage(stream);
    }

    /**
     * The alpha of a pixel under a colour-key mask: mask holds the low and high limit of each of
     * the three components (r, g, b); a pixel whose components all lie within them is transparent
     * (0), any other pixel, or any pixel when there is no mask, is opaque (255).
     */
    public static int maskAlpha(byte r, byte g, byte b, byte[] mask) {
        // A missing mask, or one with fewer than six limits, leaves every pixel opaque.
        if (mask == null || mask.length < 6) {
            return 255;
        }
        int[] components = { r & 0xFF, g & 0xFF, b & 0xFF };
        for (int i = 0; i < 3; i++) {
            // Limits are stored in pairs: bytes 0 and 1 bound red, 2 and 3 green, 4 and 5 blue,
            // each compared as unsigned values.
            int low = mask[2 * i] & 0xFF;
            int high = mask[2 * i + 1] & 0xFF;
            if (components[i] < low || components[i] > high) {
                return 255;
            }
        }
        return 0;
    }

    /**
     * Converts a CMYK colour whose components run from 0 to 1 into RGB components from 0 to 255:
     * each of red, green and blue is what its complementary ink and the black leave.
     */
    public static void cmykToRgb(double cyan, double magenta, double yellow, double key,
            double[] red, double[] green, double[] blue) {
        // Inputs are clamped to 0 to 1 first. Example: cyan 0.2 with key 0.5 gives red 255 × 0.8 ×
        // 0.5 = 102.
        double white = 1.0 - clampUnit(key);
        // Each colour array is a one-element out-parameter; only index 0 is written.
        red[0] = 255.0 * (1.0 - clampUnit(cyan)) * white;
        green[0] = 255.0 * (1.0 - clampUnit(magenta)) * white;
        blue[0] = 255.0 * (1.0 - clampUnit(yellow)) * white;
    }

    private static double clampUnit(double value) {
        return value < 0.0 ? 0.0 : (value > 1.0 ? 1.0 : value);
    }

    public static BitmapImage copyImage(BitmapImage image) {
        // The copy is a 32-bit ARGB bitmap of the same size; its default 96 dpi is then replaced
        // by the source's resolution.
        BitmapImage imageCopy = createBitmapWithDefaultDpi(image.getImageWidth(), image.getImageHeight());
        imageCopy.setResolution(image.getHorizontalResolution(), image.getVerticalResolution());
        PdfGraphics graphics = PdfGraphics.wrapCanvas(imageCopy);
        try {
            // Clearing to transparent first means uncovered or transparent source pixels stay
            // transparent in the copy.
            graphics.clear(ArgbColor.transparent());
            graphics.drawImageAtCoords(image, 0, 0);
        } finally {
            if (graphics != null) {
                // The graphics wrapper is released even if drawing throws.
                graphics.dispose();
            }
        }
        return imageCopy;
    }

    public static int getMetafileType(StreamBase stream) {
        // Rewinds to the start and passes the first 512 bytes to the byte-array classifier, which
        // needs only the headers.
        stream.setPosition(0L);
        byte[] head = StringUtils2.peekBytes(stream, 0x200);
        return getMetafileType(head);
    }

    public static boolean isEmf(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isEmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isEmf(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // The first 32-bit value must be 1, the type of the header record, and a fixed 32-bit
        // value must then appear at byte 40.
        if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 1L) {
            return false;
        }
        reader.getSource().setPosition(40L);
        if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 0x464D4520L) {
            return false;
        }
        return true;
    }

    public static boolean isRawWmf(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isRawWmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isWmf(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isWmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isRawWmf(StreamBase stream) {
        int minimumLength = 18;
        // Eighteen bytes is the total of the fields read below: 2 + 2 + 2 + 4 + 2 + 4 + 2.
        if (stream.getLength() < minimumLength) {
            return false;
        }
        ByteStreamReader reader = new ByteStreamReader(stream);
        int start = reader.readShort();
        // The file type must be 0 or 1, and the header size must be 9 words.
        if (start != 0 && start != 1) {
            return false;
        }
        if (reader.readShort() != 9) {
            return false;
        }
        reader.readShort();// version
        reader.readInt();// file size
        reader.readShort();// number of objects
        reader.readInt();// max record size
        // The last header field must be zero.
        if (reader.readShort() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isWmf(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // The value compared is the same key that buildPlaceableWmf writes as the halves 0xCDD7
        // and 0x9AC6.
        if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 0x9AC6CDD7L) {
            return false;
        }
        // The 16-bit handle field that follows the key must be zero.
        if (reader.readShort() != 0) {
            return false;
        }
        return true;
    }

    public static boolean isPdf(byte[] data) {
        // Compares the first four bytes with the characters % P D F; null input returns false.
        return data != null && (data[0] & 0xff) == '%' && (data[1] & 0xff) == 'P' && (data[2] & 0xff) == 'D' && (data[3] & 0xff) == 'F';
    }

    public static boolean isPdf(StreamBase stream) {
        // Peeks at the first four bytes; the stream is rewound by the caller.
        return isPdf(StringUtils2.peekBytes(stream, 4));
    }

    public static boolean isEps(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isEps(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isEps(StreamBase stream) {
        HeaderTextReader reader = new HeaderTextReader(stream);
        // A leading byte-order mark is skipped before the text comparison, so marked and unmarked
        // files are both recognised.
        reader.skipBom();
        // Either of two header strings at the start marks the data as EPS.
        return reader.startsWith(TextDecoder.decode("")) ||
                reader.startsWith(Numbers.unscramble(""));
    }

    /**
     * Returns 0 when the bytes are not EMF. Otherwise it inspects the record that follows the EMF
     * header and returns 3, 4 or 5.
     */
    public static int getEmfKind(byte[] bytes) {
        if (isEmf(bytes)) {
            ByteBuffer2 stream = new ByteBuffer2(bytes);
            try {
                ByteStreamReader reader = new ByteStreamReader(stream);
                reader.readUnsignedInt();
                // The second 32-bit value is the size of the header record, so seeking to it lands
                // on the next record.
                long headerSize = reader.readUnsignedInt();
                reader.getSource().setPosition(headerSize);
                // The record after the header must be a comment record.
                if ((reader.readUnsignedInt() & 0xFFFFFFFFL) != 70L) {
                    return 3;
                }
                // Skips the record's size and data-size fields to reach the identifier that
                // follows them.
                reader.readInt();
                reader.readInt();
                int check = reader.readInt();
                if (check == 0x2B464D45) {
                    // The identifier must be followed by the 16-bit value 0x4001, otherwise the
                    // result is the plain code 3.
                    if ((reader.readUnsignedShort() & 0xFFFF) != 0x4001) {
                        return 3;
                    }
                    int status = reader.readUnsignedShort() & 0xFFFF;
                    // Bit 0 of the following flags word chooses between 5 (set) and 4 (clear).
                    if ((status & 0x01) == 1) {
                        return 5;
                    }
                    return 4;
                }
                return 3;
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        }
        return 0;
    }

    public static boolean isTiff(byte[] data) {
        try {
            // Any exception while probing is printed and treated as not TIFF.
            return TiffImageInfo.isTiff(data);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public static boolean isTiff(StreamBase stream) {
        try {
            return TiffImageInfo.isTiff(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public static boolean isPlaceableWmf(byte[] bytes) {
        ByteBuffer2 stream = new ByteBuffer2(bytes);
        try {
            return isPlaceableWmf(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isPlaceableWmf(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // Skip the five leading 16-bit header fields.
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        reader.readUnsignedShort();
        // Words are byte-swapped before comparison. A swapped value of 0x111 matches alone, while
        // 0x11 also needs the next swapped word to be 0x2FF.
        int startByte = Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF;
        if (startByte == 0x111) {
            return true;
        } else if (startByte == 0x11 && (Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF) == 0x2FF) {
            return true;
        } else {
            return false;
        }
    }

    public static PixelBounds getPngSize(StreamBase stream) {
        BigEndianReader reader = null;
        try {
            reader = new BigEndianReader(stream);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Skip the PNG signature.
        stream.setPosition(8);

        int horizontalPixels = 0;
        int verticalPixels = 0;
        double horizontalDpi = 0.0;
        double verticalDpi = 0.0;
        boolean end = false;

        // Walks chunk by chunk: a 32-bit length, a four-byte name, then the data and CRC. It stops
        // at the end of the stream or when a handled chunk sets end.
        while (!end && stream.getPosition() < stream.getLength()) {
            long length = 0L;
            try {
                length = reader.readUnsignedInt();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            String chunkName = null;
            try {
                chunkName = new String(reader.readBytes(4));
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            switch (emptyInfo.indexOf(chunkName)) {
                case 0:
                    try {
                        // Reads two 32-bit values as width and height, then seeks back 8 bytes so
                        // that the common skip below still lands on the next chunk.
                        horizontalPixels = reader.readInt();
                        verticalPixels = reader.readInt();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    stream.seek(-8L, 1);
                    break;
                case 1:
                    long x = 0L;
                    try {
                        x = reader.readUnsignedInt() & 0xFFFFFFFFL;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    long y = 0L;
                    try {
                        y = reader.readUnsignedInt() & 0xFFFFFFFFL;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    int unit = 0;
                    try {
                        unit = reader.readByte();
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }

                    // Unit 1 means the values are pixels per metre and are converted to dpi, for
                    // example 3780 gives about 96.01. Any other unit leaves both resolutions at 0.
                    if (unit == 1) {
                        horizontalDpi = pixelsPerMeterToDpi(x);
                        verticalDpi = pixelsPerMeterToDpi(y);
                    }
                    // The scan ends after this chunk, so dimensions must already have been read by
                    // an earlier chunk.
                    end = true;
                    break;
                case 2:
                    end = true;
                    break;
                default:
                    break;
            }

            // Skip the chunk data and its CRC.
            stream.seek((length & 0xFFFFFFFFL) + 4L, 1);
        }

        return PixelBounds.fromSize(horizontalPixels, verticalPixels, horizontalDpi, verticalDpi);
    }

    public static boolean isAnyWmf(byte[] bytes) {
        // True for either the raw header form or the form that starts with the placeable key.
        return isRawWmf(bytes) || isWmf(bytes);
    }

    public static double pixelsPerMeterToDpi(long pixelsPerMeter) {
        // Example: 3780 pixels per metre divided by 39.37 gives about 96.01 dpi.
        return pixelsPerMeter / INCHES_PER_METER;
    }

    public static int dpiToPixelsPerMeter(double dpi) {
        // Truncates toward zero: 96 dpi gives 3779.53, stored as 3779.
        return (int) (dpi * INCHES_PER_METER);
    }

    public static boolean isSupportedType(ColorMode type) {
        // Only the two metafile types count as supported; every raster type returns false.
        return type == ColorMode.WMF || type == ColorMode.EMF;
    }

    public static boolean isSupportedType(byte[] bytes) {
        return isSupportedType(detectImageType(bytes));
    }

    public static boolean exceedsPixelLimit(int width, int height) {
        int pixelLimit = 20971520;
        // Multiplying in long avoids int overflow. For example, 50000 × 50000 = 2.5 billion
        // exceeds the limit of 20 × 1024 × 1024 pixels rather than wrapping negative.
        return (long) width * height > pixelLimit;
    }

    public static void setResolutionOrDefault(BitmapImage image, float horizontalDpi, float verticalDpi) {
        // Zero or negative values fall back to 96 dpi independently for each axis.
        horizontalDpi = horizontalDpi <= 0.0F ? DEFAULT_DPI : horizontalDpi;
        verticalDpi = verticalDpi <= 0.0F ? DEFAULT_DPI : verticalDpi;
        image.setResolution(horizontalDpi, verticalDpi);
    }

    public static PdfGraphics createGraphics(AbstractImage image) {
        return PdfGraphics.wrapCanvas(image);
    }

    public static ColorMode getImageTypeFromPath(String filePath) {
        String extension = FileNameUtils.getExtension(filePath);
        // The type comes from the file name's extension alone; the file content is not read.
        return ExtensionMapper.fromExtension(extension);
    }

    public static byte[] stripPlaceableHeader(byte[] pdfPackageBytes) {
        // Input that starts with the placeable key loses its first 22 bytes, the size of the
        // header buildPlaceableWmf writes; any other input is returned as the same array.
        if (isWmf(pdfPackageBytes)) {
        int placeableHeaderSize = 22;
        byte[] stripped = new byte[pdfPackageBytes.length - placeableHeaderSize];
        System.arraycopy(pdfPackageBytes, placeableHeaderSize, stripped, 0, stripped.length);
        return stripped;
        } else {
        return pdfPackageBytes;
        }
    }

    public static BitmapImage createBitmapWithDefaultDpi(int widthPixels, int heightPixels) {
        // 0x26200A: 32 bpp ARGB pixel format
        BitmapImage image = new BitmapImage(widthPixels, heightPixels, 2498570);
        image.setResolution(DEFAULT_DPI, DEFAULT_DPI);
        return image;
    }

    public static byte[] buildBmpFileFromPalette(BitmapInfoHeader infoHeader, Color3[] palette,
                                                 ByteStreamReader reader, int dataSize) {
        return buildBmpFile(infoHeader, paletteToBytes(palette), reader, dataSize);
    }

    /**
     * Each colour becomes four bytes in blue, green, red, zero order, so a two-colour palette
     * yields 8 bytes.
     */
    private static byte[] paletteToBytes(Color3[] palette) {
        byte[] paletteBytes = new byte[palette.length * 4];

        for (int i = 0; i < palette.length; i++) {
            paletteBytes[4 * i] = (byte) palette[i].getBlue();
            paletteBytes[4 * i + 1] = (byte) palette[i].getGreen();
            paletteBytes[4 * i + 2] = (byte) palette[i].getRed();
            paletteBytes[4 * i + 3] = 0;
        }

        return paletteBytes;
    }

    public static byte[] buildBmpFile(BitmapInfoHeader infoHeader, byte[] paletteBytes, ByteStreamReader reader, int dataSize) {
        // 14 bytes of file header precede the info header and palette.
        int headerSize = 14 + infoHeader.headerSize + paletteBytes.length;
        byte[] bmpBytes = new byte[headerSize + dataSize];
        // The writer works on the same array that is returned, so the headers and the pixel bytes
        // end up in one buffer.
        ByteBuffer2 bytesStream = new ByteBuffer2(bmpBytes);
        try {
            PdfWriter2 writer = new PdfWriter2(bytesStream);

            ErrorText6 fileHeader = new ErrorText6();
            fileHeader.fileSize = headerSize + dataSize;
            fileHeader.dataOffset = headerSize;
            try {
                fileHeader.write(writer);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            infoHeader.write(writer);
            writer.write(paletteBytes);
            // Flushes the header bytes into the array before the pixel data is copied in after
            // them.
            writer.flush();

            // Copies exactly dataSize bytes from the reader's current position into the space
            // after the headers.
            reader.readInto(bmpBytes, headerSize, dataSize);
            return bmpBytes;
        } finally {
            if (bytesStream != null) {
                bytesStream.close();
            }
        }
    }

    public static byte[] readDibBytes(ByteStreamReader reader, int count) {
        int startPosition = (int) reader.getSource().getPosition();
        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        infoHeader.read(reader);
        // The info header is read only to measure it; the position goes back to the start because
        // readBmpBytes reads the header again.
        reader.getSource().setPosition(startPosition);
        int position = infoHeader.headerSize + infoHeader.getColorTableSize();
        // Pixel bytes are whatever remains of count after the info header and colour table. For
        // example, count 2000 with 40 + 1024 header bytes leaves 936 bytes.
        return readBmpBytes(reader, position, count - position);
    }

    public static byte[] readBmpBytes(ByteStreamReader reader, int headerLength, int bmpLength) {
        int startPosition = (int) reader.getSource().getPosition();
        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        infoHeader.read(reader);
        byte[] paletteBytes = reader.readBytes(infoHeader.getColorTableSize());
        // Jumps to start plus headerLength rather than staying after the palette, so any extra
        // bytes between the palette and the pixels are skipped.
        reader.getSource().setPosition(startPosition + headerLength);
        return buildBmpFile(infoHeader, paletteBytes, reader, bmpLength);
    }

    public static byte[] convertDdbToBmp(int width, int height, int pixelsPerMeterX, int pixelsPerMeterY,
                                         int planes, int bitsPerPixel, int ddbWidthData, byte[] ddbData) {
        // Only single-plane, one-bit-per-pixel bitmaps are converted; any other input throws
        // IllegalStateException.
        if (planes != 1) {
            throw new IllegalStateException(Numbers.unscramble(""));
        }
        if (bitsPerPixel != 1) {
            throw new IllegalStateException(TextDecoder.decode(""));
        }
        // Two four-byte palette entries; 54 is the 14-byte file header plus the 40-byte info
        // header.
        int paletteSize = 8;
        int fileSize = 54 + paletteSize + ddbData.length * 2;
        byte[] bmpBytes = new byte[fileSize];
        ByteBuffer2 stream = new ByteBuffer2(bmpBytes);
        try {
            PdfWriter2 writer = new PdfWriter2(stream);
            ErrorText6 fileHeader = new ErrorText6();
            fileHeader.fileSize = fileSize;
            fileHeader.dataOffset = 54 + paletteSize;
            try {
                fileHeader.write(writer);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            BitmapInfoHeader infoHeader = new BitmapInfoHeader();
            infoHeader.width = width;
            infoHeader.height = height;
            infoHeader.planes = planes;
            infoHeader.bitCount = bitsPerPixel;
            infoHeader.xPelsPerMeter = pixelsPerMeterX;
            infoHeader.yPelsPerMeter = pixelsPerMeterY;
            infoHeader.write(writer);
            // Two-entry palette: black and white.
            writer.writeInt32(0);
            writer.writeInt32(0xFFFFFF);
            writer.flush();
            // Rows are padded to a multiple of four bytes.
            int padding = StringUtils2.alignUp(ddbWidthData, 4) - ddbWidthData;
            int offset = (int) (fileHeader.dataOffset & 0xFFFFFFFFL);
            // Rows are written bottom-up.
            for (int row = height - 1; row >= 0; row--) {
                for (int column = 0; column < ddbWidthData; column++) {
                    // Each source row is read from ddbData at row × ddbWidthData, so the last
                    // source row is written first.
                    bmpBytes[offset++] = ddbData[row * ddbWidthData + column];
                }
                for (int column = 0; column < padding; column++) {
                    bmpBytes[offset++] = 0;
                }
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return bmpBytes;
    }

    public static PixelBounds readPlaceableWmfSize(byte[] wmfBytes) {
        ByteBuffer2 stream = new ByteBuffer2(wmfBytes);
        try {
            return readPlaceableWmfSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static PixelBounds readPlaceableWmfSize(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        // Skips the first 16-bit word, then reads four byte-swapped words as top, left, bottom and
        // right.
        reader.readUnsignedShort();
        int top = Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF;
        int left = Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF;
        int bottom = Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF;
        int right = Util.swapBytes(reader.readUnsignedShort()) & 0xFFFF;

        // Absolute differences give a positive size even when the edges are stored reversed.
        int width = MathExtensions.abs(right - left);
        int height = MathExtensions.abs(bottom - top);

        return PixelBounds.fromEdgesAndEmus(left, top, right, bottom, width, height);
    }

    public static PixelBounds getImageSizeFromFile(String filePath) {
        // Mode 3 is passed to the file stream constructor, and the stream is closed once the size
        // has been read.
        FileStream2 stream = new FileStream2(filePath, 3);
        try {
            return getImageSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static PixelBounds getBmpSize(byte[] bmpImageBytes) {
        ByteBuffer2 stream = new ByteBuffer2(bmpImageBytes);
        try {
            return getBmpSize(stream);
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static byte[] convertBmpToWmf(byte[] bmpFileBytes) {
        ByteBuffer2 stream = new ByteBuffer2(bmpFileBytes);
        ByteStreamReader reader = new ByteStreamReader(stream);
        ErrorText6 fileHeader = new ErrorText6();
        try {
            // Reads the 14-byte file header, then the info header to get width and height.
            fileHeader.read(reader);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        BitmapInfoHeader infoHeader = new BitmapInfoHeader();
        infoHeader.read(reader);
        // Steps back over the 40-byte info header so that the buffer holds everything after the
        // file header: info header, palette and pixels.
        stream.seek(-40L, 1);
        byte[] buffer = new byte[bmpFileBytes.length - 14];
        stream.readBytes(buffer, 0, buffer.length);
        // Size in words of the stretch record: 26 bytes of record fields plus the DIB, rounded up.
        // Example: a 1001-byte DIB gives (1001 + 27) / 2 = 514 words.
        int bodyWordCount = (buffer.length + 26 + 1) / 2;

        ByteBuffer2 byteStream = new ByteBuffer2();
        PdfWriter2 writer = new PdfWriter2(byteStream);
        // WMF header
        writer.writeUInt16(0x0001);
        writer.writeUInt16(0x0009);
        writer.writeUInt16(0x0300);
        // The total in words is the 30 words of header and the records before the stretch record,
        // plus the stretch record, a 4-word restore record and the 3-word end record.
        writer.writeUInt32(30 + bodyWordCount + 4 + 3);
        writer.writeUInt16(0x0);

        // The stretch record is the largest record, so its size is also the maximum record size.
        writer.writeUInt32(bodyWordCount);
        writer.writeUInt16(0x0);
        writer.writeUInt32(4L);
        // META_SETMAPMODE, MM_ANISOTROPIC
        writer.writeUInt16(0x0103);
        writer.writeUInt16(8);
        writer.writeUInt32(5L);

        // META_SETWINDOWORG
        writer.writeUInt16(0x020B);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(5L);

        // META_SETWINDOWEXT
        writer.writeUInt16(0x020C);
        // This window extent writes height + 1 first, then width + 1.
        writer.writeUInt16(infoHeader.height + 1);
        writer.writeUInt16(infoHeader.width + 1);
        writer.writeUInt32(3L);

        // META_SAVEDC
        writer.writeUInt16(0x1E);

        // Size of the following record, which sets stretch mode 4; the save record above is three
        // words, as the 3 written before it records.
        writer.writeUInt32(4L);
        // META_SETSTRETCHBLTMODE
        writer.writeUInt16(0x0107);
        writer.writeUInt16(4);

        writer.writeUInt32(bodyWordCount);
        // META_DIBSTRETCHBLT with SRCCOPY
        writer.writeUInt16(0x0B41);
        writer.writeUInt32(0x00CC0020L);

        // Source and destination rectangles both cover the whole bitmap at origin 0,0, so the
        // image is copied without scaling.
        writer.writeUInt16(infoHeader.height);
        writer.writeUInt16(infoHeader.width);
        writer.writeUInt16(0);
        writer.writeUInt16(0);

        writer.writeUInt16(infoHeader.height);
        writer.writeUInt16(infoHeader.width);
        writer.writeUInt16(0);
        writer.writeUInt16(0);

        writer.write(buffer);
        // An odd-length DIB gets one zero byte so the record ends on a word boundary, matching the
        // rounded-up size.
        if (StringUtils2.isOdd(buffer.length)) {
            writer.writeByte((byte) 0);
        }

        writer.writeUInt32(4L);
        // META_RESTOREDC
        writer.writeUInt16(0x0127);
        // The parameter -1 written as 0xFFFF restores the most recently saved state, undoing the
        // save made before drawing.
        writer.writeUInt16(0xFFFF);

        // META_EOF
        writer.writeUInt32(3L);
        writer.writeUInt16(0x0);
        writer.close();
        return byteStream.toByteArray();
    }

    public static byte[] buildPlaceableWmf(byte[] pdfPackageBytes, PixelBounds imageBounds) {
        ByteBuffer2 stream = new ByteBuffer2();
        try {
            PdfWriter2 writer = new PdfWriter2(stream, CodePage2.getUtf16Encoding());
            // placeable header key
            int crc = 0;
            int header = 0xCDD7;
            writer.writeUInt16(header);
            // The checksum is the XOR of the ten 16-bit words written before it; together with the
            // checksum the header is 22 bytes.
            crc ^= header;

            int hwmf = 0x9AC6;
            writer.writeUInt16(hwmf);
            crc ^= hwmf;

            int hWmf = 0;
            writer.writeShort((short) hWmf);
            crc ^= hWmf;

            int left = imageBounds.getLeft();
            writer.writeShort((short) left);
            crc ^= left;

            int top = imageBounds.getTop();
            writer.writeShort((short) top);
            crc ^= top;

            int right = imageBounds.getRight();
            writer.writeShort((short) right);
            crc ^= right;

            int bottom = imageBounds.getBottom();
            writer.writeShort((short) bottom);
            crc ^= bottom;

            // The units-per-inch field takes the horizontal resolution, truncated to an int.
            int inch = (int) imageBounds.getHorizontalResolution();
            writer.writeShort((short) inch);
            crc ^= inch;

            int reserved = 0;
            writer.writeShort((short) reserved);
            crc ^= reserved;

            reserved = 0;
            writer.writeShort((short) reserved);
            crc ^= reserved;

            writer.writeUInt16(crc);

            writer.write(pdfPackageBytes);
            // The metafile bytes follow the 22-byte header unchanged.
            return stream.toByteArray();
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static int getMetafileTypeCode(StreamBase stream) {
        // Same result as getMetafileType on the stream, which rewinds it to position 0.
        return getMetafileType(stream);
    }

    private static int readNextMarker(BigEndianReader reader) {
        int value = 0;

        // Discards bytes until an 0xFF byte, then the following byte completes the marker.
        // Example: bytes 12 FF DB give 0xFFDB.
        do {
            try {
                value = reader.readByte();
            } catch (Exception exception) {
                exception.printStackTrace();
                // A read failure during the scan returns 0, which callers treat like any other
                // non-frame marker.
                return 0;
            }
        } while ((value & 0xFF) != 0xFF);

        int next = 0;
        try {
            next = reader.readByte();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return (value << 8 & 0xFFFF | next & 0xFFFF);
    }

    private static boolean readJpegMarker(int marker, BigEndianReader reader, FloatPoint[] resolution) {
        // APP0 (0xFFE0) and APP1 (0xFFE1) are read and consumed here; returning false tells
        // getJpegSize to skip the segment itself.
        if ((marker & 0xFFFF) == 0xFFE0) {
            readJfifDensity(reader, resolution);
            return true;
        }
        if ((marker & 0xFFFF) == 0xFFE1) {
            readExifResolution(reader, resolution);
            return true;
        }
        return false;
    }

    private static void readJfifDensity(BigEndianReader reader, FloatPoint[] resolution) {
        int length = 0;

        try {
            length = reader.readUnsignedShort();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        int identifierSize = 5;
        int versionSize = 2;
        try {
            // Skips the identifier and the version to reach the density-units byte.
            reader.getSource().seek(identifierSize + versionSize, 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        int density = 0;
        int hDensity = 0;
        int vDensity = 0;
        try {
            density = reader.readByte();
            hDensity = reader.readUnsignedShort();
            vDensity = reader.readUnsignedShort();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        switch (density) {
            case 1:
                // dots per inch
                resolution[0] = new FloatPoint(hDensity, vDensity);
                break;
            case 2: {
                // dots per centimeter
                double centimetersPerInch = 2.54;
                resolution[0] = new FloatPoint((float) ((hDensity & 0xFFFF) * centimetersPerInch), (float) ((vDensity & 0xFFFF) * centimetersPerInch));
                break;
            }
            default:
                break;
        }

        try {
            // Fourteen bytes have been consumed counting the length field itself; seeking length -
            // 14 further reaches the end of the segment, for example 2 bytes when length is 16.
            reader.getSource().seek((length & 0xFFFF) - (2 + identifierSize + versionSize + 1 + 2 + 2), 1);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void readExifResolution(BigEndianReader reader, FloatPoint[] resolution) {
        long savePosition = 0L;
        try {
            // Position is saved before the length field because the stored length counts its own
            // two bytes, so savePosition + length is the end of the segment.
            savePosition = reader.getSource().getPosition();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        int length = 0;
        try {
            length = reader.readUnsignedShort();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        String id = new String();
        try {
            id = new String(reader.readBytes(6));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Only a segment whose six-byte identifier starts with the expected prefix is parsed as
        // TIFF data for resolution.
        if (id.startsWith(Numbers.unscramble(""))) {
            TiffImageInfo tiffInfo = null;
            try {
                tiffInfo = new TiffImageInfo(reader);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The resolution is replaced only when both axes are positive.
            if (tiffInfo.getXResolution() > 0.0 && tiffInfo.getYResolution() > 0.0) {
                resolution[0] = new FloatPoint((float) tiffInfo.getXResolution(), (float) tiffInfo.getYResolution());
            }
        }

        try {
            // Jumping to the end of the segment does not depend on how far the TIFF parser read.
            reader.getSource().setPosition(savePosition + (length & 0xFFFF));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static PixelBounds getSizeByType(StreamBase stream, ColorMode type) {
        // Each size reader may move or reposition the stream; the saved position is restored
        // before returning.
        long position = stream.getPosition();
        PixelBounds dimensions;

        switch (type) {
            case WMF:
            case EMF:
                dimensions = getMetafileSize(stream);
                break;
            case PLACEABLE_WMF:
                dimensions = readPlaceableWmfSize(stream);
                break;
            case BMP:
                dimensions = getBmpSize(stream);
                break;
            case PNG:
                dimensions = getPngSize(stream);
                break;
            case JPEG:
                dimensions = getJpegSize(stream);
                break;
            case GIF:
                dimensions = getGifSize(stream);
                break;
            case TIFF:
                dimensions = getTiffSize(stream);
                break;
            default:
                // Types without a size reader, such as PDF, EPS and UNKNOWN, get a fixed 100 × 100
                // size at 96 dpi.
                dimensions = PixelBounds.fromSize(100, 100, 96.0, 96.0);
                break;
        }

        stream.setPosition(position);
        return dimensions;
    }

    /**
     * The class has only static members; the private constructor keeps it from being instantiated.
     */
    private ImageUtils() {
    }
}
