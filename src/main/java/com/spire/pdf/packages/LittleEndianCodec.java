/*
 * Reads and writes 32-bit and 64-bit integers in byte arrays, in both little-endian and big-endian
 * order. Each 64-bit method is built from two 32-bit calls that split eight bytes into a high word
 * and a low word, so the 32-bit routines fix the byte layout for all of them. Methods without an
 * offset work from index 0, and the others start at the given offset. Each method touches four or
 * eight consecutive bytes and fails with an array bounds error if the array is too short.
 */
package com.spire.pdf.packages;

public final class LittleEndianCodec
{

    /**
     * Builds the value by OR-ing in one byte at a time: the byte at offset fills bits 0–7, the
     * next byte bits 8–15, then bits 16–23 and 24–31, so bytes 01 02 03 04 give 0x04030201.
     * Advancing offset changes only the local copy, never the caller's index.
     */
    public static long readIntLE(byte[] record, int offset)
    {
        long a = VariantConverter.toUnsignedLong(record[offset], 6);
        ++offset;
        long b = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(a, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(record[offset], 6), 10) << 8, 10), 10);
        ++offset;
        long c = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(b, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(record[offset], 6), 10) << 16, 10), 10);
        ++offset;
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(c, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(record[offset], 6), 10) << 24, 10), 10);
    }

    /**
     * The four bytes at offset form the high word and the four at offset+4 the low word; the high
     * word is shifted up 32 bits and OR-ed with the low one, so bytes 00 00 00 01 00 00 00 02 give
     * 0x0000000100000002.
     */
    public static long readLongBE(byte[] record, int offset)
    {
        long hi32 = readIntBE(record, offset);
        long lo32 = readIntBE(record, offset + 4);
		return VariantConverter.toLong(hi32, 10) << 32 | VariantConverter.toLong(lo32, 10);
    }

    /**
     * Writes the upper 32 bits (value >> 32) at offset and the lower 32 bits at offset+4, the same
     * layout readLongBE reads.
     */
    public static void writeLongBE(long value, byte[] content, int offset)
    {
        writeIntBE(VariantConverter.toUnsignedLong(value >> 32, 12), content, offset);
        writeIntBE(VariantConverter.toUnsignedLong(value, 12), content, offset + 4);
    }

    /**
     * Suppresses default constructor, ensuring non-instantiability.
     */
    private LittleEndianCodec()
    {
    }

    /**
     * Uses the same byte-by-byte assembly as readIntLE in the opposite order: the byte at offset
     * lands in bits 24–31 and the last byte in bits 0–7, so bytes 01 02 03 04 give 0x01020304.
     */
    public static long readIntBE(byte[] array, int offset)
    {
        long a = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[offset], 6), 10) << 24, 10);
        ++offset;
        long b = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(a, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[offset], 6), 10) << 16, 10), 10);
        ++offset;
        long c = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(b, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[offset], 6), 10) << 8, 10), 10);
        ++offset;
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(c, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[offset], 6), 10), 10);
    }

    /**
     * Puts the low word at offset and the high word at offset+4, the reverse of writeLongBE.
     */
    public static void writeLongLEAt(long value, byte[] array, int offset)
    {
        writeIntLE(VariantConverter.toUnsignedLong(value, 12), array, offset);
        writeIntLE(VariantConverter.toUnsignedLong(value >> 32, 12), array, offset + 4);
    }

    /**
     * Each byte comes from value shifted right by 0, 8, 16 and 24 bits, stored in that order from
     * offset, so bits above 31 are never written.
     */
    public static void writeIntLE(long value, byte[] array, int offset)
    {
        array[offset++] = VariantConverter.toByteChecked(value, 10);
        array[offset++] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 8, 10), 10);
        array[offset++] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 16, 10), 10);
        array[offset] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 24, 10), 10);
    }

    /**
     * Offset-free form of readLongBE: bytes 0–3 are the high word and bytes 4–7 the low word.
     */
    public static long readLongBE(byte[] content)
    {
        long hi32 = readIntBE(content);
        long lo32 = readIntBE(content, 4);
        return VariantConverter.toLong(hi32, 10) << 32 | VariantConverter.toLong(lo32, 10);
    }

    /**
     * Mirror of readIntBE: bits 24–31 of value go to offset, then bits 16–23 and 8–15, and bits
     * 0–7 to offset+3.
     */
    public static void writeIntBE(long value, byte[] content, int offset)
    {
        content[offset++] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 24, 10), 10);
        content[offset++] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 16, 10), 10);
        content[offset++] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 8, 10), 10);
        content[offset] = VariantConverter.toByteChecked(value, 10);
    }

    /**
     * Index-0 form of readIntLE, reading array[0] through array[3] with array[0] as the lowest
     * byte.
     */
    public static long readIntLE(byte[] array)
    {
        long a = VariantConverter.toUnsignedLong(array[0], 6);
        long b = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(a, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[1], 6), 10) << 8, 10), 10);
        long c = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(b, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[2], 6), 10) << 16, 10), 10);
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(c, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[3], 6), 10) << 24, 10), 10);
    }

    /**
     * Little-endian 64-bit read: the word at offset is the low half and the word at offset+4 the
     * high half, which is shifted up 32 bits before the OR.
     */
    public static long readLongLEAt(byte[] array, int offset)
    {
       long lo32 = readIntLE(array, offset);
       long hi32 = readIntLE(array, offset + 4);
       return VariantConverter.toLong(hi32, 10) << 32 | VariantConverter.toLong(lo32, 10);
    }

    public static long readLongLE(byte[] array)
    {
        long lo32 = readIntLE(array);
        long hi32 = readIntLE(array, 4);
        return VariantConverter.toLong(hi32, 10) << 32 | VariantConverter.toLong(lo32, 10);
    }

    /**
     * Writes the low word to bytes 0–3 and value >> 32 to bytes 4–7, the layout readLongLE reads
     * back.
     */
    public static void writeLongLE(long value, byte[] content)
    {
        writeIntLE(VariantConverter.toUnsignedLong(value, 12), content);
        writeIntLE(VariantConverter.toUnsignedLong(value >> 32, 12), content, 4);
    }

    public static void writeIntLE(long value, byte[] array)
    {
        array[0] = VariantConverter.toByteChecked(value, 10);
        array[1] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 8, 10), 10);
        array[2] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 16, 10), 10);
        array[3] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 24, 10), 10);
    }

    /**
     * Big-endian counterpart of writeLongLE: the high word goes into bytes 0–3 and the low word
     * into bytes 4–7.
     */
    public static void writeLongBE(long value, byte[] content)
    {
        writeIntBE(VariantConverter.toUnsignedLong(value >> 32, 12), content);
        writeIntBE(VariantConverter.toUnsignedLong(value, 12), content, 4);
    }

    public static void writeIntBE(long value, byte[] content)
    {
        content[0] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 24, 10), 10);
        content[1] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 16, 10), 10);
        content[2] = VariantConverter.toByteChecked(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(value, 10) >> 8, 10), 10);
        content[3] = VariantConverter.toByteChecked(value, 10);
    }

    /**
     * Index-0 form of readIntBE: array[0] is the most significant byte and array[3] the least.
     */
    public static long readIntBE(byte[] array)
    {
        long a = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[0], 6), 10) << 24, 10);
        long b = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(a, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[1], 6), 10) << 16, 10), 10);
        long c = VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(b, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[2], 6), 10) << 8, 10), 10);
        return VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(c, 10)
                | VariantConverter.toUnsignedLong(VariantConverter.toUnsignedLong(array[3], 6), 10), 10);
    }
}
