package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * A slot of a bucket's index, read from the 4-byte slot table at the end of the bucket: where the
 * note record stands in the bucket data, and its size (an empty slot has size 0).
 */
class IndexEntry2 {
    private final int offset;
    short size;

    IndexEntry2(byte[] data, int position) {
        // Offset in bytes 0-1 of the slot, size in bytes 2-3.
        this.offset = BitConverter.toUInt16(data, position);
        // A size above 32767 turns negative in the short, e.g. 40000 reads as -25536.
        this.size = (short) BitConverter.toUInt16(data, position + 2);
    }

    final int getOffset() {
        return offset;
    }
}
