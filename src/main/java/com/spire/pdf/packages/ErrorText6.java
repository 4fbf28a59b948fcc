package com.spire.pdf.packages;

/**
 * The 14-byte file header of a BMP file (BITMAPFILEHEADER): the "BM" signature, the file size,
 * two reserved words and the offset of the pixel data. All fields are little-endian.
 */
public class ErrorText6 {
    /**
     * Written little-endian, this gives 'B' (0x42) and then 'M' (0x4D).
     */
    private static final int SIGNATURE = 0x4D42;

    public long fileSize;
    public long dataOffset;

    public void write(PdfWriter2 writer) {
        writer.writeUInt16(SIGNATURE);
        writer.writeUInt32(fileSize);
        // Both reserved words are always written as zero.
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(dataOffset);
    }

    /** Reads the header byte by byte, so that the reader's own byte order does not matter. */
    public void read(ByteStreamReader reader) {
        int signature = (int) readLittleEndian(reader, 2);
        if (signature != SIGNATURE) {
            // The signature is checked before any field is set, so on a bad signature fileSize and
            // dataOffset keep their old values.
            throw new IllegalStateException("not a BMP file: the signature is not BM");
        }
        fileSize = readLittleEndian(reader, 4);
        // Skips both reserved words in one four-byte read; their value is not checked.
        readLittleEndian(reader, 4);
        dataOffset = readLittleEndian(reader, 4);
    }

    private static long readLittleEndian(ByteStreamReader reader, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            // Byte i fills bits 8i to 8i+7, so the bytes 36 00 00 00 read as 54.
            value |= (long) (reader.readByte() & 0xFF) << (8 * i);
        }
        return value;
    }
}
