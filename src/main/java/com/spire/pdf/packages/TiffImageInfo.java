/*
 * Reads the header and the first image file directory of a TIFF image to learn its size,
 * resolution, sample layout, colour model and compression. isSupported then decides whether that
 * combination passes one of its layout checks. All parsing happens in the constructor: it sets the
 * defaults, saves the start of the header as baseOffset, and then readIfd overwrites a field for
 * each tag it recognises. Multi-byte values are read big-endian and byte-swapped when the file
 * marks itself little-endian. Static isTiff only tests the byte-order mark.
 */
package com.spire.pdf.packages;

public class TiffImageInfo {
    /**
     * Stream position where the TIFF header starts. Every file offset is added to it, so an image
     * that begins partway into a stream is still read correctly.
     */
    private long baseOffset;
    /**
     * Stays a single zero entry when no BitsPerSample tag is read, so the checks can read index 0
     * without testing the length.
     */
    private int[] bitsPerSample = {0};
    private Compression compression = Compression.NONE;
    private InkSet inkSet;

    /**
     * Initial value: 4;
     */
    private int numberOfInks;

    private PhotometricInterpretation photometricInterpretation;
    private double xResolution;
    private double yResolution;

    private PlanarConfiguration planarConfiguration;

    private ResolutionUnit resolutionUnit;
    /**
     * Raw width and height taken from tags 256 and 257 and kept unsigned in a long. A value of 0
     * means the tag was absent or held zero.
     */
    private long imageWidth;
    private long imageHeight;

    /**
     * Initial value: 1;
     */
    private int samplesPerPixel;

    /**
     Default number of inks.
     */
    private final static int DEFAULT_NUMBER_OF_INKS = 4;

    /**
     Default number of samples in each pixel.
     */
    private final static int DEFAULT_SAMPLES_PER_PIXEL = 1;


    public int getImageWidth() {
        // Treats the stored value as an unsigned 32-bit number. A width of 0, including a missing
        // tag, is reported as 100.
        return (imageWidth & 0xffffffffL) != 0 ? (int)(imageWidth & 0xffffffffL) : 100;
    }

    /**
     * The reader yields big-endian order, so for little-endian files the value is swapped. For
     * example, bytes 2A 00 read as 0x2A00 and become 0x002A, which is 42.
     */
    private static long readUnsignedInt(BigEndianReader reader, boolean isBigEndian) {
        long intValue = reader.readUInt32();
        if (!isBigEndian)
            intValue = ByteOrderUtil.swapUInt32(intValue);
        return intValue;
    }

    private static int readUnsignedShort(BigEndianReader reader, boolean isBigEndian) {
        int shortValue = reader.readUInt16();
        if (!isBigEndian)
            shortValue = ByteOrderUtil.swapUInt16(shortValue);
        return shortValue;
    }

    public double getXResolution() {
        return xResolution;
    }

    public double getYResolution() {
        return yResolution;
    }

    public int getImageHeight() {
        // Follows the same rule as getImageWidth: a stored 0 is reported as 100.
        return (imageHeight & 0xffffffffL) != 0 ? (int)(imageHeight & 0xffffffffL) : 100;
    }


    private boolean hasUniformBitsPerSample() {
        // The first entry must be 8 or 16 bits, and every later entry must equal it. So {8,8,8}
        // passes, while {8,8,16} and {4,4,4} do not.
        boolean uniform = ((bitsPerSample[0] & 0xffff) == 8) || ((bitsPerSample[0] & 0xffff) == 16);
        for (int i = 0; i < bitsPerSample.length; i++) {
            uniform = uniform && (bitsPerSample[i] == bitsPerSample[0]);
        }
        return uniform;
    }

    private boolean isSupportedBilevel() {
        // Accepts only a first bits-per-sample entry of 0, which is what the default {0} gives
        // when no BitsPerSample tag was read.
        return ((photometricInterpretation == PhotometricInterpretation.WHITE_IS_ZERO)
                || (photometricInterpretation == PhotometricInterpretation.BLACK_IS_ZERO))
                && ((bitsPerSample[0] & 0xffff) == 0)
                && ((compression == Compression.NONE)
                || (compression == Compression.PACK_BITS)
                || (compression == Compression.CCITT_GROUP3)
                || (compression == Compression.CCITT_GROUP4)
                || (compression == Compression.LZW)
                || (compression == Compression.DEFLATE));
    }

    private boolean isSupportedRgb() {
        // The number of bits-per-sample entries must equal samples per pixel, for example three
        // entries for three samples, and the samples must be interleaved.
        return (photometricInterpretation == PhotometricInterpretation.RGB)
                && (planarConfiguration == PlanarConfiguration.CHUNKY)
                && (bitsPerSample.length == (samplesPerPixel & 0xffff))
                && hasUniformBitsPerSample()
                && ((compression == Compression.NONE)
                || (compression == Compression.LZW)
                || (compression == Compression.JPEG)
                || (compression == Compression.DEFLATE));
    }

    private boolean isSupportedCmyk() {
        // Same test as for RGB, but it also needs the CMYK ink set and exactly four inks.
        return (photometricInterpretation == PhotometricInterpretation.SEPARATED)
                && (planarConfiguration == PlanarConfiguration.CHUNKY)
                && (inkSet == InkSet.CMYK)
                && (numberOfInks == 4)
                && bitsPerSample.length == (samplesPerPixel & 0xffff)
                && hasUniformBitsPerSample()
                && ((compression == Compression.NONE)
                || (compression == Compression.LZW)
                || (compression == Compression.JPEG)
                || (compression == Compression.DEFLATE));
    }


    private boolean isSupportedPalette() {
        // Palette images pass with 1, 4 or 8 bits per index when they are uncompressed or use LZW
        // or Deflate compression.
        return (photometricInterpretation == PhotometricInterpretation.PALETTE)
                && (((bitsPerSample[0] & 0xffff) == 1)
                || ((bitsPerSample[0] & 0xffff) == 4)
                || ((bitsPerSample[0] & 0xffff) == 8))
                && ((compression == Compression.NONE)
                || (compression == Compression.LZW)
                || (compression == Compression.DEFLATE));

    }

    public TiffImageInfo(byte[] buffer) {
        this(new ByteBuffer2(buffer));
    }

    public TiffImageInfo(StreamBase stream) {
        this(new BigEndianReader(StreamBase.fromJavaStream(stream.toJavaStream())));
    }

    public TiffImageInfo(BigEndianReader reader) {
        // Defaults are set before parsing, so any tag absent from the file leaves its value here.
        inkSet = InkSet.CMYK;
        numberOfInks = DEFAULT_NUMBER_OF_INKS;
        photometricInterpretation= PhotometricInterpretation.UNSPECIFIED;
        planarConfiguration = PlanarConfiguration.CHUNKY;
        resolutionUnit = ResolutionUnit.INCH;
        samplesPerPixel = DEFAULT_SAMPLES_PER_PIXEL;

        // Recorded before readIfd moves the stream, because readIfd resolves every offset against
        // it.
        baseOffset = reader.getBaseStream().getPosition();
        readIfd(reader);
    }

    public boolean isSupported() {
        // Any resolution unit other than none, inch or centimetre rules the image out before the
        // layout checks run.
        if ((resolutionUnit != ResolutionUnit.NONE) && (resolutionUnit != ResolutionUnit.INCH) && (resolutionUnit != ResolutionUnit.CENTIMETER)) return false;
        return isSupportedBilevel() || isSupportedGrayscale16() || isSupportedPalette() || isSupportedRgb() || isSupportedCmyk();
    }


    /**
     * Returns a string of the same length in which each character is XORed with one of two keys,
     * chosen by its distance from the end. The last character, and every second one before it,
     * uses oddKey, and the rest use evenKey. An empty input gives an empty string.
     */
    public static String decryptString(String encoded) {
        int unusedKey = 2 << 3 ^ 3;
        int length = encoded.length();
        char[] chars = new char[length];
        int evenKey = 5 << 4 ^ 1 << 1;
        int index = length - 1;
        int oddKey = 5 << 3 ^ 4;

        // XOR-decodes from the end, alternating between the two keys
        while (index >= 0) {
            chars[index] = (char)(encoded.charAt(index) ^ oddKey);
            index--;
            // Stops here when the input length is odd, because the first character has already
            // been handled with oddKey.
            if (index < 0) {
                break;
            }

            chars[index] = (char)(encoded.charAt(index) ^ evenKey);
            index--;
        }

        return new String(chars);
    }


    public static boolean isTiff(byte[] buffer) {
        ByteBuffer2 stream = new ByteBuffer2(buffer);
        // The wrapping buffer is closed in finally even if reading throws.
        try {
            return isTiff(StreamBase.fromJavaStream(stream.toJavaStream()));
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    public static boolean isTiff(StreamBase stream) {
        ByteStreamReader reader = new ByteStreamReader(stream);
        int byteOrderMark = reader.readShort();
        // 0x4949 and 0x4d4d, the TIFF little-endian and big-endian marks, read the same in either
        // byte order, so this test does not depend on the reader's endianness.
        if ((byteOrderMark == 0x4949) || (byteOrderMark == 0x4d4d)) {
            return true;
        } else {
            return false;
        }
    }

    private void readIfd(BigEndianReader reader) {
        // This mark decides how every later value is read; 0x4d4d means big-endian.
        boolean isBigEndian = (reader.readByteOrderMark() == 0x4d4d);

        int tiffVersion = readUnsignedShort(reader, isBigEndian) & 0xffff;
        // A version other than 42 ends parsing and keeps all the constructor defaults.
        if (tiffVersion != 42) return;

        // Offset of the first directory, relative to the header start. Only this one directory is
        // parsed.
        long ifd = readUnsignedInt(reader, isBigEndian);
        reader.getBaseStream().setPosition(baseOffset + (ifd & 0xffffffffL));

        int entries = readUnsignedShort(reader, isBigEndian);
        // Position of the first 12-byte entry. Each entry holds a 2-byte tag, a 2-byte type, a
        // 4-byte count and a 4-byte value or offset.
        long baseOffset2 = reader.getBaseStream().getPosition();

        for (int entry = 0; entry < (entries & 0xffff); entry++) {
            // Seeks to the start of each entry because the previous tag's reads may have jumped to
            // out-of-line data elsewhere in the file.
            reader.getBaseStream().setPosition(baseOffset2);
            baseOffset2 += 12;

            int tag = readUnsignedShort(reader, isBigEndian);

            int type = readUnsignedShort(reader, isBigEndian);

            long valueCount = readUnsignedInt(reader, isBigEndian);

            // values that do not fit into the entry are stored at an offset
            if ((((type & 0xffff) == 1) || ((type & 0xffff) == 2)) && ((valueCount & 0xffffffffL) > 4)
                    || ((type & 0xffff) == 3) && ((valueCount & 0xffffffffL) > 2)
                    || ((type & 0xffff) == 4) && ((valueCount & 0xffffffffL) > 1)
                    || (type & 0xffff) == 5) {
                long value = readUnsignedInt(reader, isBigEndian);
                reader.getBaseStream().setPosition(baseOffset + (value & 0xffffffffL));
            }

            // Tags not listed are ignored, and the next pass seeks straight to the following
            // entry.
            switch (tag) {

                case 256:
                    // Width and height may be stored as SHORT (type 3) or LONG. Both are read
                    // unsigned.
                    imageWidth = (type & 0xffff)
                            == 3 ? readUnsignedShort(reader, isBigEndian)
                            : readUnsignedInt(reader, isBigEndian);
                    break;

                case 257:
                    imageHeight = (type & 0xffff)
                            == 3 ? readUnsignedShort(reader, isBigEndian)
                            : readUnsignedInt(reader, isBigEndian);
                    break;

                case 258:
                    // Reads valueCount shorts from the inline field or from the offset chosen
                    // above, replacing the default {0}.
                    bitsPerSample = readUnsignedShortArray(reader, isBigEndian, valueCount);
                    break;

                case 259:
                    compression = Compression.fromValue((readUnsignedShort(reader, isBigEndian) & 0xffff));
                    break;

                case 262: // PhotometricInterpretation
                    photometricInterpretation = PhotometricInterpretation.fromValue(readUnsignedShort(reader, isBigEndian) & 0xffff);
                    break;

                case 277:
                    // Stored unsigned. The RGB and CMYK checks mask it to 16 bits before comparing
                    // it with the number of bits-per-sample entries.
                    samplesPerPixel = readUnsignedShort(reader, isBigEndian);
                    break;

                case 282: // X Resolution
                    xResolution = readRational(reader, isBigEndian);
                    break;

                case 283: // Y Resolution
                    yResolution = readRational(reader, isBigEndian);
                    break;

                case 284:
                    planarConfiguration = PlanarConfiguration.fromValue((readUnsignedShort(reader, isBigEndian) & 0xffff));
                    break;

                case 296: // Resolution Unit
                    resolutionUnit = ResolutionUnit.fromValue((readUnsignedShort(reader, isBigEndian) & 0xffff));
                    break;

                case 332: // Ink Set
                    inkSet = InkSet.fromValue(readUnsignedShort(reader, isBigEndian) & 0xffff);
                    break;

                case 334:
                    numberOfInks = readUnsignedShort(reader, isBigEndian);
                    break;

                default:
                    break;
            }
        }
    }

    private static double readRational(BigEndianReader reader, boolean isBigEndian) {
        // Divides numerator by denominator in long arithmetic before widening to double, so 300/1
        // gives 300.0. A zero denominator gives 0 instead of dividing.
        long numerator = readUnsignedInt(reader, isBigEndian);
        long denominator;
        return ((denominator = readUnsignedInt(reader, isBigEndian)) & 0xffffffffL) != 0
                ? (numerator & 0xffffffffL) / (denominator & 0xffffffffL)
                : 0;
    }


    private static int[] readUnsignedShortArray(BigEndianReader reader, boolean isBigEndian,
                                                long elements) {
        // the number of samples per pixel is a SHORT, so no per-sample array holds more values
        int[] unsignedShortArray = new int[(int) Math.min(elements & 0xffffffffL, 0xffffL)];

        for (int i = 0; i < unsignedShortArray.length; i ++) {
            unsignedShortArray[i] = readUnsignedShort(reader, isBigEndian);
        }

        return unsignedShortArray;
    }

    private boolean isSupportedGrayscale16() {
        // Grayscale images pass with 4, 8 or 16 bits when they are uncompressed or use PackBits or
        // Deflate compression.
        return ((photometricInterpretation == PhotometricInterpretation.WHITE_IS_ZERO)
                || (photometricInterpretation == PhotometricInterpretation.BLACK_IS_ZERO))
                && (((bitsPerSample[0] & 0xffff) == 4)
                || ((bitsPerSample[0] & 0xffff) == 8)
                || ((bitsPerSample[0] & 0xffff) == 16))
                && ((compression == Compression.NONE)
                || (compression == Compression.PACK_BITS)
                || (compression == Compression.DEFLATE));
    }



}
