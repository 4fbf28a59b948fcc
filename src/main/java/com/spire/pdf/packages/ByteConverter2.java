/*
 * Little-endian conversions between byte arrays and ints, shorts, longs, floats, doubles and
 * booleans, plus hex text and byte-order helpers. Every array read funnels through readInt,
 * readShort, readLong or readFlag, which call checkRange first, so a null array or out-of-range
 * offset raises NullArgumentException or ArgumentOutOfRangeException2 rather than an index error.
 * Number writes funnel through toLittleEndian; the many other names are aliases that forward
 * unchanged.
 */
package com.spire.pdf.packages;

/**
 * Converts between numbers and their bytes in little-endian order (the low byte first), reading
 * from a byte array at an offset or making a new array.
 */
public final class ByteConverter2 {
    private ByteConverter2() {
    }

    // reading

    public static int readInt(byte[] data, int offset) {
        // Bytes 01 02 03 04 read as 0x04030201.
        checkRange(data, offset, 4);
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }

    public static int readInt32(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static int decodeInt(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static int intAt(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static long readUInt32(byte[] data, int offset) {
        // The mask drops sign extension: bytes FF FF FF FF, which readInt gives as -1, give
        // 4294967295 here.
        return readInt(data, offset) & 0xFFFFFFFFL;
    }

    public static long readUnsignedInt(byte[] data, int offset) {
        return readUInt32(data, offset);
    }

    public static long decodeUnsignedInt(byte[] data, int offset) {
        return readUInt32(data, offset);
    }

    public static long unsignedIntAt(byte[] data, int offset) {
        return readUInt32(data, offset);
    }

    public static long bytesToUInt32(byte[] data, int offset) {
        return readUInt32(data, offset);
    }

    public static short readShort(byte[] data, int offset) {
        checkRange(data, offset, 2);
        return (short) ((data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8);
    }

    public static short readInt16(byte[] data, int offset) {
        return readShort(data, offset);
    }

    public static short decodeShort(byte[] data, int offset) {
        return readShort(data, offset);
    }

    public static short shortAt(byte[] data, int offset) {
        return readShort(data, offset);
    }

    public static int readUInt16(byte[] data, int offset) {
        // The mask keeps 16 bits, so FF FF gives 65535 instead of -1.
        return readShort(data, offset) & 0xFFFF;
    }

    public static int readUShort(byte[] data, int offset) {
        return readUInt16(data, offset);
    }

    public static int readUnsignedShort(byte[] data, int offset) {
        return readUInt16(data, offset);
    }

    public static int decodeUnsignedShort(byte[] data, int offset) {
        return readUInt16(data, offset);
    }

    public static int unsignedShortAt(byte[] data, int offset) {
        return readUInt16(data, offset);
    }

    public static int bytesToUShort(byte[] data, int offset) {
        return readUInt16(data, offset);
    }

    public static long readLong(byte[] data, int offset) {
        // Checks all 8 bytes up front, so an array too short for the second half fails before the
        // first readInt.
        checkRange(data, offset, 8);
        // The low half is masked so its sign does not spread into bits 32 to 63, where the second
        // int is shifted.
        return (readInt(data, offset) & 0xFFFFFFFFL) | ((long) readInt(data, offset + 4)) << 32;
    }

    public static long decodeLong(byte[] data, int offset) {
        return readLong(data, offset);
    }

    public static long longAt(byte[] data, int offset) {
        return readLong(data, offset);
    }

    public static float readFloat(byte[] data, int offset) {
        return Float.intBitsToFloat(readInt(data, offset));
    }

    public static float floatAt(byte[] data, int offset) {
        return readFloat(data, offset);
    }

    public static float bytesToFloat(byte[] data, int offset) {
        return readFloat(data, offset);
    }

    public static double doubleAt(byte[] data, int offset) {
        return Double.longBitsToDouble(readLong(data, offset));
    }

    public static double bytesToDouble(byte[] data, int offset) {
        return doubleAt(data, offset);
    }

    /** True where the byte at the offset is not zero. */
    public static boolean readFlag(byte[] data, int offset) {
        checkRange(data, offset, 1);
        // Any nonzero byte reads as true, matching getBytes(boolean), which writes 1 or 0.
        return data[offset] != 0;
    }

    // writing

    public static byte[] getBytes(int value) {
        return toLittleEndian(value, 4);
    }

    public static byte[] getBytes(short value) {
        return toLittleEndian(value, 2);
    }

    public static byte[] getBytes(long value) {
        return toLittleEndian(value, 8);
    }

    public static byte[] getBytes(float value) {
        // floatToIntBits folds every NaN into one canonical pattern, so NaN payloads are not kept;
        // the double form behaves the same.
        return getBytes(Float.floatToIntBits(value));
    }

    public static byte[] getBytes(double value) {
        return getBytes(Double.doubleToLongBits(value));
    }

    public static byte[] getBytes(boolean value) {
        return new byte[] { (byte) (value ? 1 : 0) };
    }

    /** The two bytes of a UTF-16 code unit. */
    public static byte[] getBytes(char value) {
        // The char widens to its UTF-16 code unit, so 'A' gives 41 00.
        return toLittleEndian(value, 2);
    }

    public static byte[] intToBytes(int value) {
        return getBytes(value);
    }

    public static byte[] int32ToBytes(int value) {
        return getBytes(value);
    }

    public static byte[] encodeInt(int value) {
        return getBytes(value);
    }

    public static byte[] intBytes(int value) {
        return getBytes(value);
    }

    public static byte[] shortToBytes(short value) {
        return getBytes(value);
    }

    public static byte[] int16ToBytes(short value) {
        return getBytes(value);
    }

    public static byte[] shortBytes(short value) {
        return getBytes(value);
    }

    public static byte[] longToBytes(long value) {
        return getBytes(value);
    }

    public static byte[] int64ToBytes(long value) {
        return getBytes(value);
    }

    public static byte[] longBytes(long value) {
        return getBytes(value);
    }

    /** The two bytes of an unsigned 16-bit value held in an int (its low 16 bits). */
    public static byte[] varIntBytes(int value) {
        // Only the low 16 bits are kept: 0x12345 gives 45 23.
        return toLittleEndian(value & 0xFFFF, 2);
    }

    public static byte[] floatToBytes(float value) {
        return getBytes(value);
    }

    public static byte[] floatBytes(float value) {
        return getBytes(value);
    }

    public static byte[] doubleToBytes(double value) {
        return getBytes(value);
    }

    // bit patterns

    public static long doubleToBits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static long doubleToInt64Bits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static double longBitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    public static double bitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    public static int floatToBits(float value) {
        return Float.floatToIntBits(value);
    }

    public static float bitsToFloat(int value) {
        return Float.intBitsToFloat(value);
    }

    public static int reverseInt(int value) {
        return Integer.reverseBytes(value);
    }

    public static long reverseLong(long value) {
        return Long.reverseBytes(value);
    }

    /** The value's little-endian bytes from the offset on, read back as a big-endian number. */
    public static long toLittleEndianLong(long value, int offset) {
        // For 0x0102030405060708 and offset 2: the reversed value 0x0807060504030201 masked to 48
        // bits gives 0x060504030201. Offsets 0 to 7 drop that many leading bytes.
        return reverseLong(value) & (-1L >>> (8 * offset));
    }

    /** The value's little-endian bytes from the offset on, read back as a big-endian number. */
    public static int toLittleEndianInt(int value, int offset) {
        // For 0x01020304 and offset 1: the reversed 0x04030201 masked to 24 bits gives 0x030201.
        return reverseInt(value) & (-1 >>> (8 * offset));
    }

    /** The bytes as pairs of upper-case hex digits joined by hyphens ("0A-FF-10"). */
    public static String toHexString(byte[] data) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        // Each byte takes two digits plus a hyphen, so length * 3 covers the whole text.
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append('-');
            }
            // Shifting then masking to 4 bits makes a negative byte such as -1 give FF rather than
            // a sign-extended value.
            sb.append(Character.toUpperCase(Character.forDigit((data[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(data[i] & 0xF, 16)));
        }
        return sb.toString();
    }

    private static byte[] toLittleEndian(long value, int size) {
        byte[] result = new byte[size];
        for (int i = 0; i < size; i++) {
            // Unsigned shift, so byte i holds bits 8i to 8i + 7 of the value; size 2 of 0x1234
            // gives 34 12.
            result[i] = (byte) (value >>> (8 * i));
        }
        return result;
    }

    private static void checkRange(byte[] data, int offset, int size) {
        if (data == null) {
            throw new NullArgumentException("data");
        }
        // Written as offset > length - size rather than offset + size > length so a huge offset
        // cannot overflow the sum; with length 6 and size 4 the offsets 0 to 2 pass.
        if (offset < 0 || offset > data.length - size) {
            throw new ArgumentOutOfRangeException2("offset");
        }
    }
}
