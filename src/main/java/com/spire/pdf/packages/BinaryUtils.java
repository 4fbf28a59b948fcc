package com.spire.pdf.packages;

/**
 * Big-endian (network order) integers in byte arrays, as PNG chunk data stores them.
 */
public final class BinaryUtils {
    private BinaryUtils() {
    }

    public static int readUInt16(byte[] bytes, int offset) {
        // Masking with 0xFF undoes the sign of Java bytes: 0x01, 0xFF gives 511, where unmasked it
        // would give -1.
        return (bytes[offset] & 0xFF) << 8 | (bytes[offset + 1] & 0xFF);
    }

    public static void writeUInt16(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) (value >> 8);
        bytes[offset + 1] = (byte) value;
    }
}
