package com.aspose.email;

/**
 * Converts strings and numbers to bytes.
 */
final class ByteConverter {
    private ByteConverter() {
    }

    /**
     * Returns one byte per character (the low eight bits), as MIME header text is written.
     */
    static byte[] toBytes(String value) {
        byte[] result = new byte[value.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) value.charAt(i);
        }
        return result;
    }

    /**
     * Returns the four little-endian bytes of an unsigned 32-bit value.
     */
    static byte[] toBytes(long value) {
        return new byte[] { (byte) value, (byte) (value >>> 8), (byte) (value >>> 16), (byte) (value >>> 24) };
    }
}
