package com.spire.pdf.packages;

/**
 * The 40-byte information header of a BMP file (BITMAPINFOHEADER): size, dimensions, planes, bits per
 * pixel, compression, image size, resolution and colour counts. All fields are little-endian. A larger
 * header (V4, V5) is read only as far as its first 40 bytes; {@link #headerSize} gives its full size.
 */
public class BitmapInfoHeader {
    /** BI_BITFIELDS: three colour masks follow the header. */
    private static final long BITFIELDS = 3;

    public int headerSize = 40;
    public int width;
    public int height;
    public int planes = 1;
    public int bitCount;
    public long compression;
    public long imageSize;
    public int xPelsPerMeter;
    public int yPelsPerMeter;
    public long colorsUsed;
    public long colorsImportant;

    /**
     * Writes exactly 40 bytes, even when headerSize says the header was larger.
     */
    public void write(PdfWriter2 writer) {
        writer.writeUInt32(headerSize);
        writer.writeInt32(width);
        writer.writeInt32(height);
        writer.writeUInt16(planes);
        writer.writeUInt16(bitCount);
        writer.writeUInt32(compression);
        writer.writeUInt32(imageSize);
        writer.writeInt32(xPelsPerMeter);
        writer.writeInt32(yPelsPerMeter);
        writer.writeUInt32(colorsUsed);
        writer.writeUInt32(colorsImportant);
    }

    /** Reads the header's first 40 bytes byte by byte, so that the reader's own byte order does not matter. */
    public void read(ByteStreamReader reader) {
        // Only the first 40 bytes are read. When headerSize is larger, the caller must skip the
        // remaining headerSize - 40 bytes.
        headerSize = (int) readLittleEndian(reader, 4);
        width = (int) readLittleEndian(reader, 4);
        height = (int) readLittleEndian(reader, 4);
        planes = (int) readLittleEndian(reader, 2);
        bitCount = (int) readLittleEndian(reader, 2);
        compression = readLittleEndian(reader, 4);
        imageSize = readLittleEndian(reader, 4);
        xPelsPerMeter = (int) readLittleEndian(reader, 4);
        yPelsPerMeter = (int) readLittleEndian(reader, 4);
        colorsUsed = readLittleEndian(reader, 4);
        colorsImportant = readLittleEndian(reader, 4);
    }

    /**
     * The size in bytes of what follows the header before the pixels: the palette (four bytes an entry,
     * colorsUsed entries or all 2^bitCount of an indexed image), or the three masks of a bit-fields image.
     */
    public int getColorTableSize() {
        // An explicit colour count takes precedence; for example, 16 entries take 64 bytes.
        if (colorsUsed != 0) {
            return (int) colorsUsed * 4;
        }
        if (bitCount > 0 && bitCount <= 8) {
            // An 8-bit image with no count has a full table of 256 * 4 = 1024 bytes.
            return (1 << bitCount) * 4;
        }
        // In a larger header the three masks sit inside the header itself, so only a 40-byte
        // header is followed by them.
        if (compression == BITFIELDS && headerSize == 40) {
            return 12;
        }
        return 0;
    }

    private static long readLittleEndian(ByteStreamReader reader, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            // The first byte read is the lowest: 0x28, 0, 0, 0 gives 40.
            value |= (long) (reader.readByte() & 0xFF) << (8 * i);
        }
        return value;
    }
}
