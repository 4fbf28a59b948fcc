package com.spire.pdf.packages;

import java.util.Map;
import java.util.TreeMap;

/**
 * An address in memory that the library keeps as byte arrays, such as the locked bits of a
 * bitmap. A block is pinned at a base address; a pointer is a number, so an address worked out
 * from another (a row start plus the stride) finds its block again. {@link MemoryAccess} reads
 * and writes through pointers.
 */
public final class NativePointer {
    private static final TreeMap<Long, byte[]> blocks = new TreeMap<Long, byte[]>();
    private static long nextAddress = 0x10000L;

    private final long address;

    public NativePointer(long address) {
        this.address = address;
    }

    public long toLong() {
        return address;
    }

    public long getLongValue() {
        return address;
    }

    /** Pins a block of bytes at a new base address, until {@link #unpin} frees it. */
    public static NativePointer pin(byte[] block) {
        synchronized (blocks) {
            long base = nextAddress;
            blocks.put(base, block);
            // keep blocks apart, each on an 8-byte boundary
            nextAddress = (base + block.length + 15) & ~7L;
            return new NativePointer(base);
        }
    }

    public static void unpin(NativePointer pointer) {
        synchronized (blocks) {
            blocks.remove(pointer.address);
        }
    }

    /** The block the address lies in and the address's offset in it. */
    Map.Entry<Long, byte[]> block() {
        synchronized (blocks) {
            Map.Entry<Long, byte[]> entry = blocks.floorEntry(address);
            if (entry == null || address - entry.getKey() > entry.getValue().length) {
                throw new IllegalStateException("Address " + address + " is not in pinned memory.");
            }
            return entry;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof NativePointer && ((NativePointer) obj).address == address;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(address);
    }
}
