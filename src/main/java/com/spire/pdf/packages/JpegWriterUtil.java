package com.spire.pdf.packages;

/**
 * Writes the parts of JPEG marker segments: 16-bit values high byte first, and byte tables.
 */
public final class JpegWriterUtil {
    private JpegWriterUtil() {
    }

    /** Writes the low 16 bits of the value, high byte first. */
    public static void writeShort(PdfWriter2 writer, int value) {
        // Bits above the low 16 are dropped: 0x12345 writes 0x23, then 0x45.
        writer.writeByte((value >> 8) & 0xFF);
        writer.writeByte(value & 0xFF);
    }

    /** Writes the bytes of the table from the start index to its end. */
    public static void writeBytes(PdfWriter2 writer, byte[] data, int start) {
        // A start equal to the table's length writes nothing.
        writer.write(data, start, data.length - start);
    }
}
