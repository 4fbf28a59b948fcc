/*
 * Gives static helpers that forward each read to a ByteStreamReader and each write to a
 * PdfWriter2, widening unsigned values so they fit in a larger Java type. It also packs shorts and
 * ints into byte arrays, least significant byte first.
 */
package com.spire.pdf.packages;

/**
 * Little-endian reads and writes of primitive values over the binary record streams.
 * unscramble and closeTag are hidden-string members: stand-ins that return the empty string.
 */
public final class PrimitiveIO {
    private PrimitiveIO() {
    }

    public static String unscramble(String value) {
        return "";
    }

    public static String closeTag(String value) {
        return "";
    }

    public static int readByte(ByteStreamReader reader) {
        // Masking with 0xFF turns the signed byte into 0 to 255; for example, -1 becomes 255.
        return reader.readByte() & 0xFF;
    }

    public static short readShort(ByteStreamReader reader) {
        return reader.readShort();
    }

    public static int readUnsignedShort(ByteStreamReader reader) {
        return reader.readUnsignedShort();
    }

    public static int readUInt16(ByteStreamReader reader) {
        return reader.readUnsignedShort();
    }

    public static int readInt(ByteStreamReader reader) {
        return reader.readInt();
    }

    /** The 16-bit count that leads a property list (its style index, 2 bytes of its length). */
    public static int readCount(ByteStreamReader reader) {
        return reader.readUnsignedShort();
    }

    public static long readLong(ByteStreamReader reader) {
        // Reads a 32-bit unsigned value into a long, giving 0 to 4294967295; readLongValue reads a
        // full 64-bit long instead.
        return reader.readUnsignedInt();
    }

    public static long readLongValue(ByteStreamReader reader) {
        return reader.readLong();
    }

    public static void writeShort(PdfWriter2 writer, int value) {
        writer.writeShort(value);
    }

    public static void writeInt(PdfWriter2 writer, int value) {
        writer.writeInt(value);
    }

    public static void writeCount(PdfWriter2 writer, int value) {
        writer.writeShort(value);
    }

    public static void writeLong(PdfWriter2 writer, long value) {
        writer.writeUInt32(value);
    }

    public static void writeLongValue(PdfWriter2 writer, long value) {
        writer.writeLong(value);
    }

    public static byte[] shortToBytes(short value) {
        // The shift sign-extends, but each cast keeps only the low 8 bits, so (short) -2 gives FE
        // FF.
        return new byte[] {(byte) value, (byte) (value >> 8)};
    }

    public static byte[] intToBytes(int value) {
        // Least significant byte first: 0x01020304 gives 04 03 02 01.
        return new byte[] {(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }
}
