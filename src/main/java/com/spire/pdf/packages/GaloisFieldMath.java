/*
 * Arithmetic on 128-bit values held as 16 bytes, four ints or two longs, treated as bit
 * polynomials. The top bit of the first element is the constant term, so a right shift by one
 * multiplies by x. A set bit that falls off the end is folded back by XORing the reduction
 * constant into the first element. The multiply methods combine shifts and XORs in a shift-and-add
 * loop, the table folds eight shifted-out bits in one step, and the converters move between forms
 * through ByteOrderUtil. All methods are static, and the only shared state is the table built at
 * class load.
 */
package com.spire.pdf.packages;

public abstract class GaloisFieldMath {
    /**
     * Reduction constant for the byte form, XORed into the first byte when a set bit leaves the
     * last byte.
     */
    private final static byte REDUCTION_BYTE = (byte)0xE1;
    private final static long REDUCTION_LONG = 0x00E1000000000000L;
    /**
     * The same constant placed in the top byte of an int, used by the int form and by the table.
     */
    private final static int REDUCTION_INT = 0xE1000000;

    /**
     * Entry i folds back the eight bits i that an eight-bit right shift pushed out of the last
     * int.
     */
    private static final int[] REDUCTION_TABLE = buildReductionTable();

    /**
     * Shifts the 16 bytes right by one bit in place, moving the low bit of each byte into the top
     * bit of the next. Returns the bit that left value[15], as 0x80 (a negative byte) or 0. The
     * loop is unrolled by four and touches exactly 16 bytes.
     */
    public static byte shiftRightOneBit(byte[] value) {
        int i = 0;
        int carry = 0;

        do
        {
            int b = value[i] & 0xFF;
            value[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = value[i] & 0xFF;
            value[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = value[i] & 0xFF;
            value[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = value[i] & 0xFF;
            value[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;
        }
        while (i < 16);

        return (byte)carry;
    }

    public static long[] bytesToLongs(byte[] value) {
        long[] converted = new long[2];
        ByteOrderUtil.readLongArrayLittleEndian(value, 0, converted);
        return converted;
    }

    /**
     * XORs exactly the first 16 bytes of source into target.
     */
    public static void xorInto(byte[] target, byte[] source) {
        int i = 0;
        do
        {
            target[i] ^= source[i]; ++i;
            target[i] ^= source[i]; ++i;
            target[i] ^= source[i]; ++i;
            target[i] ^= source[i]; ++i;
        }
        while (i < 16);
    }

    /**
     * XORs source[offset] through source[offset + length - 1] into target[0] through target[length
     * - 1], walking backwards. A length of 0 or less changes nothing.
     */
    public static void xorRange(byte[] target, byte[] source, int offset, int length) {
        while (length-- > 0)
        {
            target[length] ^= source[offset + length];
        }
    }

    /**
     * y receives x shifted right by eight bits, and x itself is left unchanged. The eight bits
     * that left x[3] come back in the top byte of the return value and select the table entry that
     * folds them into y[0].
     */
    public static void shiftRight8Reduced(int[] x, int[] y) {
        int bit = shiftRightBitsCopy(x, 8, y);
        y[0] ^= REDUCTION_TABLE[bit >>> 24];
    }

    public static void copyIntsToBytes(int[] ints, byte[] bytes) {
        ByteOrderUtil.writeIntArrayBigEndian(ints, bytes, 0);
    }

    /**
     * Bits of y are taken from the top bit of y[0] down to the low bit of y[15]. For each set bit
     * the running multiple is XORed into z, and then the multiple is shifted right with reduction.
     * The multiple starts as a copy and x is overwritten only at the end, so x and y may be the
     * same array.
     */
    public static void gfMultiplyBytes(byte[] x, byte[] y) {
        byte[] vBytes = ByteArrays.copy(x);

        byte[] z = new byte[16];

        for (int i = 0; i < 16; i++)
        {
            byte bits = y[i];
            for (int j = 7; j >= 0; j--)
            {
                if ((bits & (1 << j)) != 0)
                    xorInto(z, vBytes);
                if (shiftRightOneBit(vBytes) != 0)
                    vBytes[0] ^= REDUCTION_BYTE;
            }
        }
        // 4 << 2 is 16, the whole element.
        System.arraycopy(z, 0, x, 0, 4 << 2);
    }

    /**
     * Returns the low bit of vector[3] moved to bit 31, so the result is nonzero exactly when
     * vector[3] was odd.
     */
    public static int shiftRightOneBitInt(int[] vector) {
        int b = vector[0];
        vector[0] = b >>> 1;
        int carry = b << 31;
        b = vector[1];
        vector[1] = (b >>> 1) | carry;
        carry = b << 31;
        b = vector[2];
        vector[2] = (b >>> 1) | carry;
        carry = b << 31;
        b = vector[3];
        vector[3] = (b >>> 1) | carry;
        return b << 31;
    }

    /**
     * Big-endian, so x[0] becomes bytes 0 to 3 and its top bit lands in the top bit of byte 0,
     * matching the byte form.
     */
    public static byte[] intsToBytes(int[] value) {
        byte[] converted = new byte[16];
        ByteOrderUtil.writeIntArrayBigEndian(value, converted, 0);
        return converted;
    }

    /**
     * Only the top bit of word 0 is set. multiplyInts examines that bit first and adds the
     * untouched copy of x to z, and no other bit follows, so multiplying by this element returns x
     * unchanged.
     */
    public static int[] identityIntElement() {
        int[] result = new int[4];
        result[0] = Integer.MIN_VALUE;
        return result;
    }

    /**
     * Two-word version of the one-bit shift; the return value is the low bit of v[1] moved to bit
     * 63.
     */
    public static long shiftRightOneBitLong(long[] v) {
        long first = v[0];
        v[0] = first >>> 1;
        long second = v[1];
        v[1] = (second >>> 1) | (first << 63);
        return second << 63;
    }

    public static void multiplyLongs(long[] x, long[] y) {
        long[] vbytes = { x[0], x[1] };
        long[] z = new long[2];

        for (int i = 0; i < 2; i++)
        {
            long bits = y[i];
            for (int j = 63; j >= 0; j--)
            {
                if ((bits & (1L << j)) != 0)
                    xorLongsInPlace(z, vbytes);

                if (shiftRightOneBitLong(vbytes) != 0)
                    vbytes[0] ^= REDUCTION_LONG;
            }
        }
        x[0] = z[0];
        x[1] = z[1];
    }

    /**
     * Big-endian read, the inverse of intsToBytes.
     */
    public static int[] bytesToInts(byte[] input) {
        int[] array = new int[4];
        ByteOrderUtil.readIntArrayBigEndian(input, 0, array);
        return array;
    }

    public static long shiftRightCopyLongs(long[] x, long[] y) {
        long first = x[0];
        y[0] = first >>> 1;
        long second = x[1];
        y[1] = (second >>> 1) | (first << 63);
        return second << 63;
    }

    /**
     * For index i, each set bit j adds REDUCTION_INT shifted right by 7 - j. Index 0x80 gives
     * REDUCTION_INT itself, index 0x01 gives REDUCTION_INT >>> 7, and other indices XOR such terms
     * together.
     */
    private static int[] buildReductionTable() {
        int[] result = new int[256];

        for (int i = 0; i < 256; i++)
        {
            int v = 0;
            for (int j = 7; j >= 0; j--)
            {
                if ((i & (1 << j)) != 0)
                    v ^= REDUCTION_INT >>> (7 - j);
            }
            result[i] = v;
        }
        return result;
    }

    /**
     * n must be 1 to 31. With n = 0, nInv is 32, Java masks that shift to 0, and each whole word
     * would be ORed into the next. Returns the n bits that left x[3], aligned at the top.
     */
    public static int shiftRightInPlaceBits(int[] x, int n) {
        int b = x[0];
        int nInv = 32 - n;
        x[0] = b >>> n;
        int carry = b << nInv;
        b = x[1];
        x[1] = (b >>> n) | carry;
        carry = b << nInv;
        b = x[2];
        x[2] = (b >>> n) | carry;
        carry = b << nInv;
        b = x[3];
        x[3] = (b >>> n) | carry;
        return b << nInv;
    }

    /**
     * In-place form of shiftRight8Reduced.
     */
    public static void reduceByTable(int[] x) {
        int bit = shiftRightInPlaceBits(x, 8);
        x[0] ^= REDUCTION_TABLE[bit >>> 24];
    }

    /**
     * One-bit shift from x into y, reduced when the bit leaving x[3] was set; the literal equals
     * REDUCTION_INT, and x is unchanged.
     */
    public static void shiftRightReduceCopy(int[] x, int[] y) {
        if (shiftRightCopyInts(x, y) != 0)
            y[0] ^= 0xE1000000;
    }

    /**
     * In-place counterpart of shiftRightReduceCopy.
     */
    public static void shiftRightReduceInPlace(int[] v) {
        if (shiftRightOneBitInt(v) != 0)
            v[0] ^= 0xE1000000;
    }

    /**
     * z may be the same array as x or y, since each word is read before it is written.
     */
    public static void xorLongs(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
    }

    public static void xorInts(int[] x, int[] y, int[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static byte[] longsToBytes(long[] array) {
        byte[] result = new byte[16];
        ByteOrderUtil.writeLongArrayBigEndian(array, result, 0);
        return result;
    }

    /**
     * The same shift-and-add loop as gfMultiplyBytes over 32-bit words, from bit 31 of y[0] to bit
     * 0 of y[3]. x may equal y for the same reason.
     */
    public static void multiplyInts(int[] x, int[] y) {
        int[] vbytes = ByteArrays.copy(x);
        int[] z = new int[4];

        for (int i = 0; i < 4; i++)
        {
            int bits = y[i];
            for (int j = 31; j >= 0; j--)
            {
                if ((bits & (1 << j)) != 0)
                    xorIntsInPlace(z, vbytes);

                if (shiftRightOneBitInt(vbytes) != 0)
                    vbytes[0] ^= REDUCTION_INT;
            }
        }
        System.arraycopy(z, 0, x, 0, 4);
    }

    public static void xorIntsInPlace(int[] x, int[] y) {
        x[0] ^= y[0];
        x[1] ^= y[1];
        x[2] ^= y[2];
        x[3] ^= y[3];
    }

    /**
     * Reads 16 bytes big-endian into the four words of u.
     */
    public static void loadInts(byte[] bytes, int[] u) {
        ByteOrderUtil.readIntArrayBigEndian(bytes, 0, u);
    }

    public static void storeLongs(long[] src, byte[] dest) {
        ByteOrderUtil.writeLongArrayBigEndian(src, dest, 0);
    }

    /**
     * Copying form of shiftRightInPlaceBits, with the same 1-to-31 range for n; x is left
     * unchanged.
     */
    public static int shiftRightBitsCopy(int[] x, int n, int[] y) {
        int b = x[0];
        int nInv = 32 - n;
        y[0] = b >>> n;
        int carry = b << nInv;
        b = x[1];
        y[1] = (b >>> n) | carry;
        carry = b << nInv;
        b = x[2];
        y[2] = (b >>> n) | carry;
        carry = b << nInv;
        b = x[3];
        y[3] = (b >>> n) | carry;
        return b << nInv;
    }

    /**
     * Copying form of shiftRightOneBit. source may be dest, because each byte is read before it is
     * written.
     */
    public static byte shiftRightBytesCopy(byte[] source, byte[] dest) {
        int i = 0;
        int carry = 0;

        do
        {
            int b = source[i] & 0xFF;
            dest[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = source[i] & 0xFF;
            dest[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = source[i] & 0xFF;
            dest[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;

            b = source[i] & 0xFF;
            dest[i++] = (byte)((b >>> 1) | carry);
            carry = (b & 1) << 7;
        }
        while (i < 16);

        return (byte)carry;
    }



    /**
     * z may alias x or y, because each byte is read before it is written.
     */
    public static void xorBytes(byte[] x, byte[] y, byte[] z) {
        int i = 0;
        do
        {
            z[i] = (byte)(x[i] ^ y[i]); ++i;
            z[i] = (byte)(x[i] ^ y[i]); ++i;
            z[i] = (byte)(x[i] ^ y[i]); ++i;
            z[i] = (byte)(x[i] ^ y[i]); ++i;
        }
        while (i < 16);
    }


    public static void loadLongs(byte[] bytes, long[] u) {
        ByteOrderUtil.readLongArrayLittleEndian(bytes, 0, u);
    }

    /**
     * Identity for the two-long form; only bit 63 of word 0 is set.
     */
    public static long[] identityLongElement() {
        long[] result = new long[2];
        result[0] = Long.MIN_VALUE;
        return result;
    }

    /**
     * Identity for the byte form: 0x80 in byte 0 is the first bit gfMultiplyBytes examines.
     */
    public static byte[] identityByteElement() {
        byte[] result = new byte[16];
        result[0] = (byte)0x80;
        return result;
    }

    public static void xorLongsInPlace(long[] x, long[] y) {
        x[0] ^= y[0];
        x[1] ^= y[1];
    }

    /**
     * One-bit copying shift; returns the low bit of x[3] moved to bit 31.
     */
    public static int shiftRightCopyInts(int[] x, int[] y) {
        int b = x[0];
        y[0] = b >>> 1;
        int carry = b << 31;
        b = x[1];
        y[1] = (b >>> 1) | carry;
        carry = b << 31;
        b = x[2];
        y[2] = (b >>> 1) | carry;
        carry = b << 31;
        b = x[3];
        y[3] = (b >>> 1) | carry;
        return b << 31;
    }
}
