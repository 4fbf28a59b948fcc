package com.spire.pdf.packages;

/**
 * Reads and writes numbers in byte arrays, least significant byte first (the .NET bit converter),
 * as the binary records (property operands, font records, streams) store them.
 */
public final class ByteArrayDecoder {
    private ByteArrayDecoder() {
    }

    public static short toInt16(byte[] data, int index) {
        // Least significant byte first: bytes 0x34, 0x12 give 0x1234. A set top bit in the second
        // byte gives a negative short.
        return (short) ((data[index] & 0xFF) | (data[index + 1] & 0xFF) << 8);
    }

    public static short readShort(byte[] data, int index) {
        return toInt16(data, index);
    }

    public static short readShortAt(byte[] data, int index) {
        return toInt16(data, index);
    }

    public static short readValue(byte[] data, int index) {
        return toInt16(data, index);
    }

    public static short decodeValue(byte[] data, int index) {
        return toInt16(data, index);
    }

    /** Two bytes read as an unsigned number. */
    public static int decodeUnsigned(byte[] data, int index) {
        // The mask stops the sign from spreading: bytes 0xFF, 0xFF give 65535, not -1.
        return toInt16(data, index) & 0xFFFF;
    }

    /** Two bytes read as an unsigned number (a delay, a count). */
    public static int decodeInt(byte[] data, int index) {
        return decodeUnsigned(data, index);
    }

    /** One byte read as an unsigned number. */
    public static int readUnsigned(byte[] data, int index) {
        // Without the mask, byte 0x80 would read as -128 instead of 128.
        return data[index] & 0xFF;
    }

    public static int toInt32(byte[] data, int index) {
        return (data[index] & 0xFF) | (data[index + 1] & 0xFF) << 8 | (data[index + 2] & 0xFF) << 16
                | (data[index + 3] & 0xFF) << 24;
    }

    public static int readInt(byte[] data, int index) {
        return toInt32(data, index);
    }

    /** Two bytes read as an unsigned number (a frame's width, height or distance from text). */
    public static int decodeInteger(byte[] data, int index) {
        return decodeUnsigned(data, index);
    }

    public static int decodeAt(byte[] data, int index) {
        return toInt32(data, index);
    }

    public static long readLong(byte[] data, int index) {
        // The low word is masked so that a negative low int does not fill the high 32 bits with
        // ones.
        return (toInt32(data, index) & 0xFFFFFFFFL) | (long) toInt32(data, index + 4) << 32;
    }

    public static long decodeLong(byte[] data, int index) {
        return readLong(data, index);
    }

    public static float readFloat(byte[] data, int index) {
        // The four bytes are taken as the raw IEEE 754 bits, not converted from an integer value.
        return Float.intBitsToFloat(toInt32(data, index));
    }

    public static byte[] toBytes(int value) {
        // Least significant byte first: 0x12345678 gives bytes 0x78, 0x56, 0x34, 0x12.
        return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
    }

    public static byte[] intToBytes(int value) {
        return toBytes(value);
    }

    /** Each byte as two upper-case hex digits, the pairs joined by '-' ("0A-1F"). */
    public static String toDisplayString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        // An empty array gives the empty string.
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            // The high nibble comes first. forDigit gives lower-case letters, hence toUpperCase.
            sb.append(Character.toUpperCase(Character.forDigit((data[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(data[i] & 0xF, 16)));
        }
        return sb.toString();
    }

    public static String encode(byte[] data) {
        return toDisplayString(data);
    }
}
