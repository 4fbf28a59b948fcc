/*
 * Reads a header whose 32-bit offset comes before the 64-bit length, then the two bytes at
 * positions 12 and 13.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class LongHeader extends BaseHeader {

    LongHeader(byte[] data) {
        offset = BitConverter.toUInt32(data, 0);
        length = BitConverter.toUInt64(data, 4);
        first = data[12];
        second = data[13];
    }

    long offset;
}
