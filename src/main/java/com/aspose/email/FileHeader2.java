/*
 * Decodes a 66-byte header with BitConverter by reading fields in sequence: three 16-bit values,
 * then 32-bit counts and sizes mixed with two 64-bit offsets, and a trailing 64-bit size. pos
 * advances by each field's width and ends at 66, which is why callers read exactly 66 bytes before
 * constructing it.
 */
package com.aspose.email;

import com.aspose.email.system.BitConverter;

class FileHeader2 {
    int majorVersion;
    int minorVersion;
    int totalSize;
    long uncompressedSize;
    long compressedSize;
    long entryCount;
    long indexOffset;
    long itemCount;
    long reserved1;
    long stringDataSize;
    long recordCount;
    long indexCount;
    long extraOffset;
    long extraCount;
    long extraSize;

    FileHeader2(byte[] data) {
        int pos = 0;
        majorVersion = BitConverter.toUInt16(data, pos);
        pos++;
        pos++;
        minorVersion = BitConverter.toUInt16(data, pos);
        pos++;
        pos++;
        totalSize = BitConverter.toUInt16(data, pos);
        pos++;
        pos++;
        uncompressedSize = BitConverter.toUInt32(data, pos);
        pos += 4;
        compressedSize = BitConverter.toUInt32(data, pos);
        pos += 4;
        entryCount = BitConverter.toUInt32(data, pos);
        pos += 4;
        // Offsets so far: the version fields at 0 and 2, totalSize at 4, and 32-bit fields at 6,
        // 10 and 14, which puts this 64-bit field at 18.
        indexOffset = BitConverter.toUInt64(data, pos);
        pos += 8;
        itemCount = BitConverter.toUInt32(data, pos);
        pos += 4;
        reserved1 = BitConverter.toUInt32(data, pos);
        pos += 4;
        stringDataSize = BitConverter.toUInt32(data, pos);
        pos += 4;
        recordCount = BitConverter.toUInt32(data, pos);
        pos += 4;
        indexCount = BitConverter.toUInt32(data, pos);
        pos += 4;
        extraOffset = BitConverter.toUInt64(data, pos);
        pos += 8;
        extraCount = BitConverter.toUInt32(data, pos);
        pos += 4;
        extraSize = BitConverter.toUInt64(data, pos);
        pos += 8;
    }
}
