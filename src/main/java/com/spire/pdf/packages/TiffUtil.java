package com.spire.pdf.packages;

import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.plugins.tiff.TIFFDirectory;
import javax.imageio.plugins.tiff.TIFFField;
import javax.imageio.plugins.tiff.TIFFTag;
import javax.imageio.stream.ImageInputStream;

/**
 * An open TIFF file (TIFF 6.0), read through the JDK's TIFF reader: its directories (frames),
 * the fields of the current one, with the defaults the specification gives, and its rows with
 * the samples the reader gives packed as the file stores them (most significant bit first, pixel
 * after pixel). It also holds
 * the state its compression codecs work on: the raw data buffer of the strip being coded, the
 * position and count in it, the row, the file name and the client data of error reports.
 */
public class TiffUtil {
    /** The fields of the current directory the codecs read. */
    public static class Directory {
        /** The Compression field. */
        public int compression = 1;
    }

    public Object clientData;
    public String name;
    public Directory directory = new Directory();
    /**
     * The codecs fill rawData. rawCp is the position in it and rawCc the bytes it holds, which
     * flushData writes out.
     */
    public byte[] rawData;
    public int rawCp;
    public int rawCc;
    public int rawDataSize;
    public int row;

    private ImageReader reader;
    private int frameCount;
    /**
     * -1 until open selects directory 0, so that first setFrame never takes the early return.
     */
    private int currentFrame = -1;
    private TIFFDirectory fields;
    /**
     * The decoded pixels of the current directory: read on the first readRow and dropped whenever
     * the directory changes.
     */
    private Raster raster;
    /**
     * Gathers what flushData moves out, across all directories; nothing in this class empties it.
     */
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    private TiffUtil() {
    }

    /** Opens the TIFF file held in data; the name is the one error reports give. */
    public static TiffUtil open(byte[] data, String name) {
        TiffUtil tiff = new TiffUtil();
        tiff.name = name;
        try {
            ImageInputStream input = ImageIO.createImageInputStream(new ByteArrayInputStream(data));
            Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("tiff");
            if (!readers.hasNext()) {
                throw new IllegalStateException("No TIFF reader");
            }
            tiff.reader = readers.next();
            tiff.reader.setInput(input);
            // true makes the reader scan every directory now, so the count is exact; this reads
            // through the whole file.
            tiff.frameCount = tiff.reader.getNumImages(true);
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }
        // Leaves fields set once open returns. A file with no directories fails here with
        // IndexOutOfBoundsException.
        tiff.setFrame((short) 0);
        return tiff;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    /** Makes the directory of the given index current. */
    public void setFrame(short index) {
        if (index < 0 || index >= frameCount) {
            throw new IndexOutOfBoundsException("TIFF directory " + index + " of " + frameCount);
        }
        // Selecting the current directory again keeps its decoded raster and its row.
        if (index == currentFrame) {
            return;
        }
        try {
            fields = TIFFDirectory.createFromMetadata(reader.getImageMetadata(index));
        } catch (IOException ex) {
            throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
        }
        // These change only after the metadata read succeeds, so a failed read leaves the previous
        // directory current.
        currentFrame = index;
        raster = null;
        row = 0;
        // 1 (no compression) when the field is absent, as TIFF gives.
        directory.compression = getInt(TagId.COMPRESSION.getValue(), 1);
    }

    private int getInt(int tag, int defaultValue) {
        TIFFField field = fields.getTIFFField(tag);
        // An absent field, or one with no values, gives the default; otherwise the result is its
        // first value.
        return field == null || field.getCount() == 0 ? defaultValue : field.getAsInt(0);
    }

    /**
     * The values of a field of the current directory; a field the directory lacks has the
     * specification's default, or no value where it has none.
     */
    public TiffValue[] getTagValues(TagId tag) {
        TIFFField field = fields.getTIFFField(tag.getValue());
        if (field == null) {
            // BitsPerSample has one value per sample, so its default needs the sample count.
            int samples = getInt(TagId.SAMPLES_PER_PIXEL.getValue(), 1);
            switch (tag) {
                case BITS_PER_SAMPLE:
                    TiffValue[] bits = new TiffValue[samples];
                    for (int i = 0; i < samples; i++) {
                        // E.g. SamplesPerPixel 3 with no BitsPerSample gives [1, 1, 1].
                        bits[i] = new TiffValue(1);
                    }
                    return bits;
                case SAMPLES_PER_PIXEL:
                case COMPRESSION:
                case ORIENTATION:
                case PLANAR_CONFIG:
                case FILL_ORDER:
                    // TIFF gives 1 as the default of each of these.
                    return new TiffValue[] { new TiffValue(1) };
                case RESOLUTION_UNIT:
                    return new TiffValue[] { new TiffValue(2) };
                case ROWS_PER_STRIP:
                    // Without RowsPerStrip the whole image is one strip; Integer.MAX_VALUE is at
                    // least any row count.
                    return new TiffValue[] { new TiffValue(Integer.MAX_VALUE) };
                default:
                    // Other absent fields give an empty array, never null.
                    return new TiffValue[0];
            }
        }
        TiffValue[] values = new TiffValue[field.getCount()];
        for (int i = 0; i < values.length; i++) {
            switch (field.getType()) {
                // Rationals and floating types come back as doubles, e.g. a RATIONAL 300/1 gives
                // 300.0.
                case TIFFTag.TIFF_RATIONAL:
                case TIFFTag.TIFF_SRATIONAL:
                case TIFFTag.TIFF_FLOAT:
                case TIFFTag.TIFF_DOUBLE:
                    values[i] = new TiffValue(field.getAsDouble(i));
                    break;
                case TIFFTag.TIFF_ASCII:
                    values[i] = new TiffValue(field.getAsString(i));
                    break;
                default:
                    // Integral types come back as long, so unsigned LONG values above
                    // Integer.MAX_VALUE keep their value.
                    values[i] = new TiffValue(field.getAsLong(i));
                    break;
            }
        }
        return values;
    }

    private int getBitsPerSample() {
        TIFFField field = fields.getTIFFField(TagId.BITS_PER_SAMPLE.getValue());
        // Only the first value is used, so every sample is taken to have the same depth.
        return field == null ? 1 : field.getAsInt(0);
    }

    private int getSamplesPerPixel() {
        return getInt(TagId.SAMPLES_PER_PIXEL.getValue(), 1);
    }

    /** The bytes of one row of the current directory. */
    public int getScanlineSize() {
        // The product is kept in long before rounding up to whole bytes. E.g. width 10, 3 samples
        // of 1 bit give 30 bits, which is 4 bytes.
        long bits = (long) getInt(TagId.IMAGE_WIDTH.getValue(), 0) * getSamplesPerPixel() * getBitsPerSample();
        return (int) ((bits + 7) / 8);
    }

    /** The bytes of one row. */
    public int getRowBytes() {
        return getScanlineSize();
    }

    public boolean isTiled() {
        // Only the presence of a TileWidth field marks a directory as tiled.
        return fields.getTIFFField(TagId.TILE_WIDTH.getValue()) != null;
    }

    /** The bytes of one row of a tile. */
    public int tileSize() {
        long bits = (long) getInt(TagId.TILE_WIDTH.getValue(), 0) * getSamplesPerPixel() * getBitsPerSample();
        return (int) ((bits + 7) / 8);
    }

    /** Reads row rowIndex of the current directory into buffer, as the file stores it. */
    public void readRow(byte[] buffer, int rowIndex) {
        if (raster == null) {
            try {
                // Decodes the whole directory once; later rows come from this raster.
                raster = reader.read(currentFrame).getRaster();
            } catch (IOException ex) {
                throw new com.spire.ms.System.Exception(ex.getMessage(), ex);
            }
        }
        int width = raster.getWidth();
        int bits = getBitsPerSample();
        // One int per sample, pixel after pixel, with the samples of each pixel together.
        int[] samples = raster.getPixels(raster.getMinX(), raster.getMinY() + rowIndex, width, 1, (int[]) null);
        if (getInt(TagId.PHOTOMETRIC_INTERPRETATION.getValue(), -1) == 0) {
            // The reader inverts WhiteIsZero samples; the file stores them the other way.
            int max = (1 << bits) - 1;
            for (int i = 0; i < samples.length; i++) {
                samples[i] = max - samples[i];
            }
        }
        // Sub-byte depths only OR set bits in, so the row must start zeroed.
        Arrays.fill(buffer, 0, Math.min(buffer.length, getScanlineSize()), (byte) 0);
        long bitPos = 0;
        for (int i = 0; i < samples.length; i++) {
            int value = samples[i];
            if (bits == 8) {
                buffer[(int) (bitPos >> 3)] = (byte) value;
            } else if (bits == 16) {
                // Most significant byte first.
                buffer[(int) (bitPos >> 3)] = (byte) (value >> 8);
                buffer[(int) (bitPos >> 3) + 1] = (byte) value;
            } else {
                // Other depths are written bit by bit, most significant first, and may straddle
                // bytes. E.g. 4-bit samples 0xA and 0x5 make one byte, 0xA5.
                for (int b = bits - 1; b >= 0; b--, bitPos++) {
                    if (((value >> b) & 1) != 0) {
                        buffer[(int) (bitPos >> 3)] |= (byte) (0x80 >> (bitPos & 7));
                    }
                }
                // bitPos has already advanced inside the bit loop.
                continue;
            }
            bitPos += bits;
        }
        // The index of the next row, one past the row just read.
        row = rowIndex + 1;
    }

    /** The codec of a compression scheme: none (1) or PackBits (32773); null for others. */
    public TiffDecoder findCodec(int scheme) {
        switch (scheme) {
            case 1:
                return new TiffByteCodec(this, scheme, "None");
            case 32773:
                return new PackBitsCodec(this, scheme, "PackBits");
            default:
                // Schemes other than 1 and 32773 have no codec here, so callers must handle null.
                return null;
        }
    }

    /** Moves the coded bytes of the raw data buffer out and empties it. */
    public boolean flushData() {
        if (rawCc > 0) {
            // The next coding starts filling the buffer again from position 0.
            written.write(rawData, 0, rawCc);
        }
        rawCp = 0;
        rawCc = 0;
        return true;
    }

    /** The bytes the codecs have coded so far. */
    public byte[] getWrittenData() {
        // A copy, so later flushes do not change it.
        return written.toByteArray();
    }

    public void close() {
        // Makes a second close do nothing. After close, no row can be read.
        if (reader != null) {
            reader.dispose();
            reader = null;
        }
        raster = null;
    }

    /** The multiple of multiple nearest above value (or value itself). */
    public static int roundUp(int value, int multiple) {
        // E.g. roundUp(10, 8) = 16 and roundUp(16, 8) = 16. multiple must not be 0.
        return ((value + multiple - 1) / multiple) * multiple;
    }

    public static byte[] copyOf(byte[] data, int length) {
        // Pads with zeros when length exceeds data.length, and truncates when it is shorter.
        return Arrays.copyOf(data, length);
    }

    /** Reports an error of a TIFF operation on the standard error stream. */
    public static void reportError(TiffUtil tiff, Object clientData, String module, String format, Object... args) {
        System.err.println(formatMessage(module, format, args));
    }

    /** Reports a warning of a TIFF operation on the standard error stream. */
    public static void warning(TiffUtil tiff, Object clientData, String module, String format, Object... args) {
        System.err.println(formatMessage(module, format, args));
    }

    private static String formatMessage(String module, String format, Object... args) {
        StringBuilder message = new StringBuilder();
        if (module != null && module.length() > 0) {
            message.append(module).append(": ");
        }
        // format is printed as it stands and args are appended after spaces, not substituted. E.g.
        // ("Read", "bad strip", 3) gives "Read: bad strip 3".
        message.append(format);
        for (Object arg : args) {
            message.append(' ').append(arg);
        }
        return message.toString();
    }
}
