package com.aspose.email.internal.numerics;

/// <summary>
/// A key of a B-tree page, a value type: an unsigned integer of up to 64 bits, ordered as unsigned.
/// </summary>
public final class Key extends Number implements Comparable<Key> {
    /**
     * All 64 bits set, unsigned 18446744073709551615, the greatest key.
     */
    public static final Key MAX_VALUE = new Key(-1L);

    /**
     * Not final: copyTo overwrites it in place.
     */
    private long value;

    public Key() {
    }

    public Key(long value) {
        this.value = value;
    }

    public static Key ofInt(int value) {
        // Sign-extends: ofInt(-1) equals MAX_VALUE, while ofUInt32(-1) gives 4294967295.
        return new Key(value);
    }

    public static Key ofUInt16(int value) {
        return new Key(value & 0xFFFFL);
    }

    public static Key ofUInt32(long value) {
        return new Key(value & 0xFFFFFFFFL);
    }

    public static Key ofUInt64(long value) {
        return new Key(value);
    }

    /// <summary>The key as the four ints of a .NET decimal: low, middle and high words, then the flags.</summary>
    public static int[] toInts(Key key) {
        // Fills only the low and middle words. A zero high word and zero flags mean scale 0 and
        // positive.
        return new int[]{(int) key.value, (int) (key.value >>> 32), 0, 0};
    }

    public static boolean equalsKey(Key a, Key b) {
        return a.value == b.value;
    }

    public static boolean sameKey(Key a, Key b) {
        return equalsKey(a, b);
    }

    public static boolean isGreater(Key a, Key b) {
        // Unsigned, so MAX_VALUE is greater than every other key.
        return Long.compareUnsigned(a.value, b.value) > 0;
    }

    public static boolean isLess(Key a, Key b) {
        return Long.compareUnsigned(a.value, b.value) < 0;
    }

    /// <summary>A new key of the same value (keys are value types).</summary>
    public Key copy() {
        return new Key(value);
    }

    public void copyTo(Key target) {
        // Writes into the target itself; no new key is made.
        target.value = value;
    }

    public int compareTo(Key other) {
        return Long.compareUnsigned(value, other.value);
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return value;
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public double doubleValue() {
        // A set top bit means a value above Long.MAX_VALUE. The value is halved, converted and
        // doubled, and the low bit is added back. -1L gives about 1.8446744073709552E19.
        return value >= 0 ? value : (double) (value >>> 1) * 2.0 + (value & 1);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Key && ((Key) obj).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
