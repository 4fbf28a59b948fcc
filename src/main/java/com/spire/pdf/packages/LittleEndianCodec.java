package com.spire.pdf.packages;

public final class LittleEndianCodec
{

    public static long readIntLE(byte[] record, int offset)
    {
        long a = ObjectCast.toUnsignedLong(record[offset], 6);
        ++offset;
        long b = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(a, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(record[offset], 6), 10) << 8, 10), 10);
        ++offset;
        long c = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(b, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(record[offset], 6), 10) << 16, 10), 10);
        ++offset;
        return ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(c, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(record[offset], 6), 10) << 24, 10), 10);
    }

    public static long readLongBE(byte[] record, int offset)
    {
        long hi32 = readIntBE(record, offset);
        long lo32 = readIntBE(record, offset + 4);
		return ObjectCast.toLong(hi32, 10) << 32 | ObjectCast.toLong(lo32, 10);
    }

    public static void writeLongBE(long value, byte[] content, int offset)
    {
        writeIntBE(ObjectCast.toUnsignedLong(value >> 32, 12), content, offset);
        writeIntBE(ObjectCast.toUnsignedLong(value, 12), content, offset + 4);
    }

    /**
     * Suppresses default constructor, ensuring non-instantiability.
     */
    private LittleEndianCodec()
    {
    }

    public static long readIntBE(byte[] array, int offset)
    {
        long a = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[offset], 6), 10) << 24, 10);
        ++offset;
        long b = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(a, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[offset], 6), 10) << 16, 10), 10);
        ++offset;
        long c = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(b, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[offset], 6), 10) << 8, 10), 10);
        ++offset;
        return ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(c, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[offset], 6), 10), 10);
    }

    public static void writeLongLEAt(long value, byte[] array, int offset)
    {
        writeIntLE(ObjectCast.toUnsignedLong(value, 12), array, offset);
        writeIntLE(ObjectCast.toUnsignedLong(value >> 32, 12), array, offset + 4);
    }

    public static void writeIntLE(long value, byte[] array, int offset)
    {
        array[offset++] = ObjectCast.toByteChecked(value, 10);
        array[offset++] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 8, 10), 10);
        array[offset++] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 16, 10), 10);
        array[offset] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 24, 10), 10);
    }

    public static long readLongBE(byte[] content)
    {
        long hi32 = readIntBE(content);
        long lo32 = readIntBE(content, 4);
        return ObjectCast.toLong(hi32, 10) << 32 | ObjectCast.toLong(lo32, 10);
    }

    public static void writeIntBE(long value, byte[] content, int offset)
    {
        content[offset++] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 24, 10), 10);
        content[offset++] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 16, 10), 10);
        content[offset++] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 8, 10), 10);
        content[offset] = ObjectCast.toByteChecked(value, 10);
    }

    public static long readIntLE(byte[] array)
    {
        long a = ObjectCast.toUnsignedLong(array[0], 6);
        long b = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(a, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[1], 6), 10) << 8, 10), 10);
        long c = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(b, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[2], 6), 10) << 16, 10), 10);
        return ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(c, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[3], 6), 10) << 24, 10), 10);
    }

    public static long readLongLEAt(byte[] array, int offset)
    {
       long lo32 = readIntLE(array, offset);
       long hi32 = readIntLE(array, offset + 4);
       return ObjectCast.toLong(hi32, 10) << 32 | ObjectCast.toLong(lo32, 10);
    }

    public static long readLongLE(byte[] array)
    {
        long lo32 = readIntLE(array);
        long hi32 = readIntLE(array, 4);
        return ObjectCast.toLong(hi32, 10) << 32 | ObjectCast.toLong(lo32, 10);
    }

    public static void writeLongLE(long value, byte[] content)
    {
        writeIntLE(ObjectCast.toUnsignedLong(value, 12), content);
        writeIntLE(ObjectCast.toUnsignedLong(value >> 32, 12), content, 4);
    }

    public static void writeIntLE(long value, byte[] array)
    {
        array[0] = ObjectCast.toByteChecked(value, 10);
        array[1] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 8, 10), 10);
        array[2] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 16, 10), 10);
        array[3] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 24, 10), 10);
    }

    public static void writeLongBE(long value, byte[] content)
    {
        writeIntBE(ObjectCast.toUnsignedLong(value >> 32, 12), content);
        writeIntBE(ObjectCast.toUnsignedLong(value, 12), content, 4);
    }

    public static void writeIntBE(long value, byte[] content)
    {
        content[0] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 24, 10), 10);
        content[1] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 16, 10), 10);
        content[2] = ObjectCast.toByteChecked(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(value, 10) >> 8, 10), 10);
        content[3] = ObjectCast.toByteChecked(value, 10);
    }

    public static long readIntBE(byte[] array)
    {
        long a = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[0], 6), 10) << 24, 10);
        long b = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(a, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[1], 6), 10) << 16, 10), 10);
        long c = ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(b, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[2], 6), 10) << 8, 10), 10);
        return ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(c, 10)
                | ObjectCast.toUnsignedLong(ObjectCast.toUnsignedLong(array[3], 6), 10), 10);
    }
}
