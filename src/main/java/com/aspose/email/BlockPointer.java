/*
 * Value type that wraps a raw 64-bit block identifier. Equality and hashing use the raw value, and
 * copy, clone and Clone each build a new instance through copyTo.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.system.Struct;

class BlockPointer extends Struct {
    public BlockPointer() {
        value = 0l;
    }

    /**
     * A non-zero ansi keeps only the low 32 bits, so 0x100000004 becomes 4.
     */
    public static BlockPointer create(long value, int ansi) {
        return (ansi == 0) ? new BlockPointer(value) : new BlockPointer(value & 0xFFFFFFFFl);
    }

    public BlockPointer(long addr) { value = addr; }

    /**
     * Bit 0 is cleared: raw 7 gives address 6.
     */
    public final long getAddress() { return value & 0xFFFFFFFFFFFFFFFEl; }
    public final long getRaw() { return value; }
    /**
     * Tests bit 1: raw 6 gives true and raw 4 gives false.
     */
    public final boolean isFlagSet() { return Base64Utils.toBoolean((long)((value & 0x02l) >> 1)); }
    public final boolean isZero() { return value == 0l; }
    public static BlockPointer createEmpty() { return new BlockPointer(); }
    public static BlockPointer empty() { return new BlockPointer(); }
    public final boolean isEmpty() { return value == 0l; }
    public final long getValue() { return value; }
    public final long getId() { return value; }

    @Override
    public int hashCode() {
        return com.aspose.email.internal.numerics.LongHelper.hashOf(value);
    }

    public void copyTo(BlockPointer dest) {
        dest.value = this.value;
    }

    public BlockPointer copy() {
        BlockPointer value = new BlockPointer();
        copyTo(value);
        return value;
    }

    @Override
    public Object clone() {
        return copy();
    }

    private boolean valueEquals(BlockPointer other) {
        return other.value == this.value;
    }

    @Override
    public boolean equals(Object other) {
        // null and objects that are not a BlockPointer are not equal; any other object is compared
        // by raw value.
        if (ObjectEquality.referenceEquals(null, other)) return false;
        if (ObjectEquality.referenceEquals(this, other)) return true;
        if (!(other instanceof BlockPointer)) return false;
        return valueEquals((BlockPointer) other);
    }

    @Override
    public Object Clone() {
        return copy();
    }

    @Override
    public void CloneTo(Object dest) {
        copyTo((BlockPointer)dest);
    }

    /**
     * Zero is the empty state that the no-argument constructor, createEmpty and empty all produce.
     */
    private long value;
}
