/*
 * Wraps an object as a pair of ints: an index that Pool hands out when the object is registered,
 * and a sub-index chosen by the caller. The pair packs into one long through packLong and unpacks
 * through fromLong, which fetches the object back from Pool by its index. Factory methods build
 * instances through ArrayViewFactory, and release returns the index to Pool.
 */
package com.spire.pdf.packages;

public abstract class IntPairKey {
    private final int subIndex;
    private final int index;

    private Object value;

    public IntPairKey(Object value, int index, int subIndex) {
        this.value = value;
        this.index = index;
        this.subIndex = subIndex;
    }

    public Object getValue() {
        return value;
    }

    public int getIndex() {
        return index;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public abstract long computeLong();

    public long toLong() {
        return packLong(this.getIndex(), this.getSubIndex());
    }

    /**
     * Reverses packLong: the upper 32 bits give the Pool index and the lower 32 give the
     * sub-index. For example, packLong(3, 7) yields 0x0000000300000007, which comes back as index
     * 3, sub-index 7.
     */
    public static IntPairKey fromLong(long key) {
        int index = (int)(key >> 32);
        return ArrayViewFactory.createArrayView(Pool.get(index), index, (int)key);
    }

    /**
     * Built from null, so it gets index 0 and sub-index 0 without registering anything in Pool.
     */
    public static final IntPairKey EMPTY = wrap(null);

    // Puts the first value into the upper 32 bits and ORs the second into the lower ones.
    public static long packLong(int high, int low) {
        return ((long)high << 32) | low;
    }

    /**
     * wrap object into <code>IntPairKey</code>
     *
     * @param value value to wrap
     * @return IntPairKey
     */
    public static IntPairKey wrap(Object value) {
        return of(value, 0);
    }
    /**
     * wrap object into <code>IntPairKey</code>
     *
     * @param value value to wrap
     * @return IntPairKey
     */
    public static IntPairKey of(Object value, int subIndex) {
        // Only non-null values are registered; null keeps index 0.
        return ArrayViewFactory.createArrayView(value, value == null ? 0 : Pool.register(value), subIndex);
    }

    public void release() {
        Pool.release(index);
    }

    public HandleValue cursor() {
        return new HandleValue(this);
    }

    /**
     * Equality needs the same concrete class, the same sub-index and the same value reference; the
     * Pool index is not compared.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        IntPairKey that = (IntPairKey)other;
        return this.subIndex == that.subIndex &&
                (value == null ? that.value == null : this.value == that.value);
    }

    @Override
    public int hashCode() {
        return Long.valueOf(this.toLong()).hashCode();
    }
}
