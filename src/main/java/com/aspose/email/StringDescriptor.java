package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * Where a string of a compressed string table stands in the string data: a 32-bit offset and a 16-bit
 * length (of a 10-byte descriptor).
 */
class StringDescriptor {
    final long offset;
    final short length;

    StringDescriptor(byte[] data) {
        this.offset = BitConverter.toUInt32(data, 0);
        // The length is read from bytes 4 and 5, and bytes 6 to 9 are not read. Kept as a short,
        // lengths above 32767 read as negative unless masked with 0xFFFF.
        this.length = (short) BitConverter.toUInt16(data, 4);
    }
}
