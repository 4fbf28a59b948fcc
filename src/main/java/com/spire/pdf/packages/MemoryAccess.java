package com.spire.pdf.packages;

import java.util.Map;

/**
 * Copies bytes between arrays and pinned memory ({@link NativePointer}).
 */
public final class MemoryAccess {
    private MemoryAccess() {
    }

    public static void readBytes(NativePointer source, byte[] destination, int offset, int length) {
        Map.Entry<Long, byte[]> block = source.block();
        System.arraycopy(block.getValue(), (int) (source.toLong() - block.getKey()), destination, offset, length);
    }

    public static void writeBytes(byte[] source, int offset, NativePointer destination, int length) {
        Map.Entry<Long, byte[]> block = destination.block();
        System.arraycopy(source, offset, block.getValue(), (int) (destination.toLong() - block.getKey()), length);
    }

    public static byte readByteAt(NativePointer pointer, int offset) {
        Map.Entry<Long, byte[]> block = pointer.block();
        return block.getValue()[(int) (pointer.toLong() - block.getKey()) + offset];
    }

    public static void writeByteAt(NativePointer pointer, int offset, byte value) {
        Map.Entry<Long, byte[]> block = pointer.block();
        block.getValue()[(int) (pointer.toLong() - block.getKey()) + offset] = value;
    }
}
