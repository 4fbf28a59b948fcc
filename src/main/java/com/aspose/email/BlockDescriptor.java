/*
 * Immutable value holding a count, a size, a long offset and a BlockPointer address.
 */
package com.aspose.email;

class BlockDescriptor {
    private final int count;
    private final int size;
    private final long offset;
    private final BlockPointer address;

    /**
     * Parameters map by position to fields with other names: align to count, offset to size,
     * rootKey to offset, items to address.
     */
    public BlockDescriptor(int align, int offset, long rootKey, BlockPointer items) {
        count = align;
        size = offset;
        this.offset = rootKey;
        address = items;
    }

    public final BlockPointer getAddress() { return address; }
    public final long getOffset() { return offset; }
    public final int getSize() { return size; }
    public final int getCount() { return count; }
}
