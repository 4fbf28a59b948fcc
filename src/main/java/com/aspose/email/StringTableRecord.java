package com.aspose.email;

import com.aspose.email.system.BitConverter;

/**
 * An 8-byte record of a compressed string table: two 32-bit words. The table keeps its records
 * but reads the strings through their descriptors.
 */
class StringTableRecord {
    final long first;
    final long second;

    StringTableRecord(byte[] data) {
        this.first = BitConverter.toUInt32(data, 0);
        // Both words are read unsigned into longs, so values above 2147483647 stay positive.
        this.second = BitConverter.toUInt32(data, 4);
    }
}
