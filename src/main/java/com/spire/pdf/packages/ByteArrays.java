/*
 * Static helpers for primitive arrays: copies and comparisons that pass null through, fills and
 * wipes, hash codes, joins, and a byte-level copy between arrays of different primitive types.
 * Many methods are aliases that forward to one implementation, so a change to copy, areEqual or
 * hashCode reaches all their other names. The methods share no state.
 */
package com.spire.pdf.packages;

/**
 * Helpers for primitive arrays as the crypto code uses them: null-safe copies and comparisons,
 * filling and clearing, hash codes.
 */
public final class ByteArrays {
    private ByteArrays() {
    }

    // ---- copies (null stays null) ------------------------------------------------------------

    public static byte[] copy(byte[] data) {
        return data == null ? null : data.clone();
    }

    public static int[] copy(int[] data) {
        return data == null ? null : data.clone();
    }

    public static long[] copy(long[] data) {
        return data == null ? null : data.clone();
    }

    public static short[] copy(short[] data) {
        return data == null ? null : data.clone();
    }

    public static char[] copy(char[] data) {
        return data == null ? null : data.clone();
    }

    public static byte[] clone(byte[] data) {
        return copy(data);
    }

    public static int[] clone(int[] data) {
        return copy(data);
    }

    public static long[] clone(long[] data) {
        return copy(data);
    }

    public static byte[] copyOf(byte[] data) {
        return copy(data);
    }

    public static int[] copyOf(int[] data) {
        return copy(data);
    }

    public static long[] copyOf(long[] data) {
        return copy(data);
    }

    /** A copy cut or padded with zeros to newLength. */
    public static byte[] copyOf(byte[] data, int newLength) {
        // Unlike copy, null is not passed through: Arrays.copyOf throws NullPointerException, and
        // a negative newLength throws NegativeArraySizeException.
        return java.util.Arrays.copyOf(data, newLength);
    }

    public static int[] copyOf(int[] data, int newLength) {
        return java.util.Arrays.copyOf(data, newLength);
    }

    public static long[] copyOf(long[] data, int newLength) {
        return java.util.Arrays.copyOf(data, newLength);
    }

    public static java.math.BigInteger[] copyOf(java.math.BigInteger[] data, int newLength) {
        return java.util.Arrays.copyOf(data, newLength);
    }

    public static char[] copyOf(char[] data, int newLength) {
        return java.util.Arrays.copyOf(data, newLength);
    }

    /** The elements from (inclusive) to (exclusive); past the end it is padded with zeros. */
    public static byte[] copyRange(byte[] data, int from, int to) {
        // from must lie between 0 and the array length and must not exceed to, else
        // Arrays.copyOfRange throws; for example {1,2,3} with from 1 and to 5 gives {2,3,0,0}.
        return java.util.Arrays.copyOfRange(data, from, to);
    }

    public static int[] copyRange(int[] data, int from, int to) {
        return java.util.Arrays.copyOfRange(data, from, to);
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return copyRange(data, from, to);
    }

    /** Copies data into existing when both have the same length, else returns a new copy. */
    public static byte[] copyBytes(byte[] data, byte[] existing) {
        // Callers must use the returned array, since it is the given one only when the lengths
        // match; a null source gives null and leaves existing untouched.
        if (data == null) {
            return null;
        }
        if (existing == null || existing.length != data.length) {
            return data.clone();
        }
        System.arraycopy(data, 0, existing, 0, existing.length);
        return existing;
    }

    /**
     * Same rules as copyBytes, for long arrays.
     */
    public static long[] copyLongs(long[] data, long[] existing) {
        if (data == null) {
            return null;
        }
        if (existing == null || existing.length != data.length) {
            return data.clone();
        }
        System.arraycopy(data, 0, existing, 0, existing.length);
        return existing;
    }

    // ---- comparisons (two nulls are equal) ------------------------------------------------------

    public static boolean areEqual(byte[] a, byte[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(int[] a, int[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(long[] a, long[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(char[] a, char[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(short[] a, short[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean areEqual(boolean[] a, boolean[] b) {
        return java.util.Arrays.equals(a, b);
    }

    public static boolean arraysEqual(byte[] a, byte[] b) {
        return areEqual(a, b);
    }

    public static boolean regionEquals(byte[] a, byte[] b) {
        return areEqual(a, b);
    }

    public static boolean arraysEqual(int[] a, int[] b) {
        return areEqual(a, b);
    }

    public static boolean arraysEqual(char[] a, char[] b) {
        return areEqual(a, b);
    }

    public static boolean contentEquals(byte[] a, byte[] b) {
        return areEqual(a, b);
    }

    public static boolean contentEquals(int[] a, int[] b) {
        return areEqual(a, b);
    }

    /** Compares in time that does not depend on where the arrays differ. */
    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        // The same reference, including both null, is equal at once; a length mismatch returns
        // early, so only the contents, not the length, are compared in constant time.
        if (a == b) {
            return true;
        }
        if (a == null || b == null || a.length != b.length) {
            return false;
        }
        // Each differing byte leaves at least one set bit in diff through the XOR, and OR never
        // clears bits, so the loop need not stop early to find a difference.
        int diff = 0;
        for (int i = 0; i < a.length; i++) {
            diff |= a[i] ^ b[i];
        }
        return diff == 0;
    }

    // ---- filling -------------------------------------------------------------------------

    public static void fill(byte[] data, byte value) {
        java.util.Arrays.fill(data, value);
    }

    public static void fill(int[] data, int value) {
        java.util.Arrays.fill(data, value);
    }

    public static void fill(long[] data, long value) {
        java.util.Arrays.fill(data, value);
    }

    public static void fill(short[] data, short value) {
        java.util.Arrays.fill(data, value);
    }

    public static void fill(char[] data, char value) {
        java.util.Arrays.fill(data, value);
    }

    /** Overwrites the array with zeros (key material no longer needed). */
    public static void wipe(byte[] data) {
        // Unlike fill, which hands null to Arrays.fill and so throws NullPointerException, wipe
        // skips a null array.
        if (data != null) {
            java.util.Arrays.fill(data, (byte) 0);
        }
    }

    /** Overwrites the array with the given value. */
    public static void wipe(byte[] data, byte value) {
        if (data != null) {
            java.util.Arrays.fill(data, value);
        }
    }

    public static void wipe(int[] data) {
        if (data != null) {
            java.util.Arrays.fill(data, 0);
        }
    }

    public static void wipe(long[] data) {
        if (data != null) {
            java.util.Arrays.fill(data, 0L);
        }
    }

    // ---- hash codes (0 for null) -----------------------------------------------------------

    public static int hashCode(byte[] data) {
        if (data == null) {
            return 0;
        }
        // Starting from length + 1 gives an empty array 1, apart from null's 0; the loop runs from
        // the last element to the first. For {1}: hc starts at 2, then 2 * 257 = 514 and 514 ^ 1 =
        // 515.
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashCode(int[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashCode(long[] data) {
        if (data == null) {
            return 0;
        }
        // Each long enters as two ints, its low half then its high half, each after a multiply by
        // 257.
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            long di = data[i];
            hc *= 257;
            hc ^= (int) di;
            hc *= 257;
            hc ^= (int) (di >>> 32);
        }
        return hc;
    }

    public static int hashCode(char[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }
        return hc;
    }

    public static int hashCode(short[] data) {
        if (data == null) {
            return 0;
        }
        int i = data.length;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= (data[i] & 0xff);
        }
        return hc;
    }

    public static int hashCode(short[][] data) {
        // Combines the inner hashes as hc * 257 + h starting from 0, so an empty outer array gives
        // 0 and a null inner array contributes 0.
        int hc = 0;
        for (int i = 0; i != data.length; i++) {
            hc = hc * 257 + hashCode(data[i]);
        }
        return hc;
    }

    public static int hashCode(short[][][] data) {
        // Same scheme one level up, each element hashed by the two-level hashCode.
        int hc = 0;
        for (int i = 0; i != data.length; i++) {
            hc = hc * 257 + hashCode(data[i]);
        }
        return hc;
    }

    /** The hash code of len elements from off. */
    public static int hashCode(int[] data, int off, int len) {
        if (data == null) {
            return 0;
        }
        // Gives the same value as hashCode of the slice from off to off + len, since the seed is
        // len + 1 rather than the array length; off and len are checked only by the array access
        // itself.
        int i = len;
        int hc = i + 1;
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[off + i];
        }
        return hc;
    }

    public static int hash(byte[] data) {
        return hashCode(data);
    }

    public static int hashArray(byte[] data) {
        return hashCode(data);
    }

    public static int hashArray(int[] data) {
        return hashCode(data);
    }

    public static int hashBytes(byte[] data) {
        return hashCode(data);
    }

    // ---- joining ---------------------------------------------------------------------------

    /** The arrays one after another; a null array counts as empty. */
    public static byte[] concatBytes(byte[] a, byte[] b) {
        // Returns a fresh array in every case, even when one side is null; both null give null.
        if (a == null) {
            return copy(b);
        }
        if (b == null) {
            return copy(a);
        }
        byte[] result = new byte[a.length + b.length];
        System.arraycopy(a, 0, result, 0, a.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static byte[] concatenate(byte[] a, byte[] b, byte[] c) {
        // Joins a and b first, then appends c, building one intermediate array.
        return concatBytes(concatBytes(a, b), c);
    }

    // ---- block copies between primitive arrays, counted in bytes (little-endian) ---------------

    /**
     * Copies count bytes from the array src, starting at byte srcOffset, into the array dst at
     * byte dstOffset; the arrays may hold different primitive types, whose elements are taken as
     * their little-endian bytes.
     */
    public static void copy(Object s, int srcOffset, Object d, int dstOffset, int count) {
        // A byte-to-byte copy goes straight to System.arraycopy, which reports bad bounds with its
        // own exceptions and handles overlap within one array.
        if (s instanceof byte[] && d instanceof byte[]) {
            System.arraycopy(s, srcOffset, d, dstOffset, count);
            return;
        }
        // elementBytes also rejects a null or non-primitive array by throwing ArgumentException2,
        // before any bounds check.
        int srcSize = elementBytes(s);
        int dstSize = elementBytes(d);
        // Bounds are measured in bytes: an int[2] holds 8, so srcOffset 6 with count 3 is
        // rejected.
        if (srcOffset < 0 || dstOffset < 0 || count < 0
                || srcOffset + count > java.lang.reflect.Array.getLength(s) * srcSize
                || dstOffset + count > java.lang.reflect.Array.getLength(d) * dstSize) {
            throw new ArgumentException2();
        }
        // All source bytes are gathered before any is written, so a copy within one array whose
        // ranges overlap reads the old values.
        byte[] bytes = new byte[count];
        for (int k = 0; k < count; k++) {
            int pos = srcOffset + k;
            // Byte pos sits in element pos / size at bit offset (pos % size) * 8; for an int[]
            // holding 0x04030201, pos 1 gives 0x02.
            bytes[k] = (byte) (elementBits(s, pos / srcSize) >>> ((pos % srcSize) * 8));
        }
        for (int k = 0; k < count; k++) {
            int pos = dstOffset + k;
            int index = pos / dstSize;
            int shift = (pos % dstSize) * 8;
            // Read-modify-write: clears only the target byte's 8 bits and ORs the new byte in,
            // keeping the element's other bytes. Writing 0xAB at pos 1 of a short 0x1234 gives
            // 0xAB34.
            long bits = elementBits(d, index) & ~(0xFFL << shift) | ((bytes[k] & 0xFFL) << shift);
            setElementBits(d, index, bits);
        }
    }

    private static int elementBytes(Object array) {
        if (array instanceof byte[] || array instanceof boolean[]) return 1;
        if (array instanceof short[] || array instanceof char[]) return 2;
        if (array instanceof int[] || array instanceof float[]) return 4;
        if (array instanceof long[] || array instanceof double[]) return 8;
        throw new ArgumentException2();
    }

    private static long elementBits(Object array, int index) {
        // Masks each value so its bits sit in the low bytes of the long without sign extension;
        // floats and doubles give their raw bits, so NaN payloads survive the copy.
        if (array instanceof byte[]) return ((byte[]) array)[index] & 0xFFL;
        if (array instanceof boolean[]) return ((boolean[]) array)[index] ? 1 : 0;
        if (array instanceof short[]) return ((short[]) array)[index] & 0xFFFFL;
        if (array instanceof char[]) return ((char[]) array)[index];
        if (array instanceof int[]) return ((int[]) array)[index] & 0xFFFFFFFFL;
        if (array instanceof float[]) return Float.floatToRawIntBits(((float[]) array)[index]) & 0xFFFFFFFFL;
        if (array instanceof long[]) return ((long[]) array)[index];
        return Double.doubleToRawLongBits(((double[]) array)[index]);
    }

    private static void setElementBits(Object array, int index, long bits) {
        // Each narrowing cast keeps the low bytes of bits; a boolean element becomes true for any
        // nonzero byte and reads back as 1.
        if (array instanceof byte[]) ((byte[]) array)[index] = (byte) bits;
        else if (array instanceof boolean[]) ((boolean[]) array)[index] = bits != 0;
        else if (array instanceof short[]) ((short[]) array)[index] = (short) bits;
        else if (array instanceof char[]) ((char[]) array)[index] = (char) bits;
        else if (array instanceof int[]) ((int[]) array)[index] = (int) bits;
        else if (array instanceof float[]) ((float[]) array)[index] = Float.intBitsToFloat((int) bits);
        else if (array instanceof long[]) ((long[]) array)[index] = bits;
        else ((double[]) array)[index] = Double.longBitsToDouble(bits);
    }
}
