package com.aspose.email.system;

import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;

/**
 * Converts base data types to little-endian byte arrays and back. Unsigned types are carried in
 * the next wider signed type (a UInt16 in an int, a UInt32 in a long, a UInt64 in a long).
 */
public final class BitConverter {
    /** Byte order of the conversions: always little-endian. */
    public static final boolean IsLittleEndian = true;

    private BitConverter() {
    }

    private static byte[] bytes(long value, int count) {
        byte[] result = new byte[count];
        for (int i = 0; i < count; i++) {
            result[i] = (byte) (value >>> (8 * i));
        }
        return result;
    }

    private static long read(byte[] value, int startIndex, int count) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (startIndex < 0 || startIndex >= value.length) {
            throw new ArgumentOutOfRangeException("startIndex", "Index was out of range. Must be non-negative and less than the size of the collection.");
        }
        if (startIndex > value.length - count) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        long result = 0;
        for (int i = count - 1; i >= 0; i--) {
            result = (result << 8) | (value[startIndex + i] & 0xFF);
        }
        return result;
    }

    public static byte[] getBytesBoolean(boolean value) {
        return new byte[]{(byte) (value ? 1 : 0)};
    }

    public static byte[] getBytesChar(char value) {
        return bytes(value, 2);
    }

    public static byte[] getBytesInt16(short value) {
        return bytes(value, 2);
    }

    public static byte[] getBytesUInt16(int value) {
        return bytes(value, 2);
    }

    public static byte[] getBytesInt32(int value) {
        return bytes(value, 4);
    }

    public static byte[] getBytesUInt32(long value) {
        return bytes(value, 4);
    }

    public static byte[] getBytesInt64(long value) {
        return bytes(value, 8);
    }

    public static byte[] getBytesUInt64(long value) {
        return bytes(value, 8);
    }

    public static byte[] getBytesSingle(float value) {
        return bytes(Float.floatToIntBits(value), 4);
    }

    public static byte[] getBytesDouble(double value) {
        return bytes(Double.doubleToLongBits(value), 8);
    }

    public static boolean toBoolean(byte[] value, int startIndex) {
        return read(value, startIndex, 1) != 0;
    }

    public static char toChar(byte[] value, int startIndex) {
        return (char) read(value, startIndex, 2);
    }

    public static short toInt16(byte[] value, int startIndex) {
        return (short) read(value, startIndex, 2);
    }

    public static int toUInt16(byte[] value, int startIndex) {
        return (int) read(value, startIndex, 2);
    }

    public static int toInt32(byte[] value, int startIndex) {
        return (int) read(value, startIndex, 4);
    }

    public static long toUInt32(byte[] value, int startIndex) {
        return read(value, startIndex, 4);
    }

    public static long toInt64(byte[] value, int startIndex) {
        return read(value, startIndex, 8);
    }

    public static long toUInt64(byte[] value, int startIndex) {
        return read(value, startIndex, 8);
    }

    public static float toSingle(byte[] value, int startIndex) {
        return Float.intBitsToFloat((int) read(value, startIndex, 4));
    }

    public static double toDouble(byte[] value, int startIndex) {
        return Double.longBitsToDouble(read(value, startIndex, 8));
    }

    public static long doubleToInt64Bits(double value) {
        return Double.doubleToLongBits(value);
    }

    public static double int64BitsToDouble(long value) {
        return Double.longBitsToDouble(value);
    }

    /**
     * Formats bytes as upper-case hexadecimal pairs separated by hyphens, as in "0A-FF-10".
     */
    public static String toString(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return toString(value, 0, value.length);
    }

    public static String toString(byte[] value, int startIndex) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        return toString(value, startIndex, value.length - startIndex);
    }

    public static String toString(byte[] value, int startIndex, int length) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        if (startIndex < 0 || (startIndex >= value.length && startIndex > 0)) {
            throw new ArgumentOutOfRangeException("startIndex", "StartIndex cannot be less than zero.");
        }
        if (length < 0 || startIndex > value.length - length) {
            throw new ArgumentException("Destination array is not long enough to copy all the items in the collection. Check array index and length.");
        }
        StringBuilder sb = new StringBuilder(length * 3);
        for (int i = startIndex; i < startIndex + length; i++) {
            if (i > startIndex) {
                sb.append('-');
            }
            sb.append(Character.toUpperCase(Character.forDigit((value[i] >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(value[i] & 0xF, 16)));
        }
        return sb.toString();
    }
}
