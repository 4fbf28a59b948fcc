package com.aspose.email;

import com.aspose.email.system.BitConverter;

class BaseHeader extends BytePair {

    BaseHeader(byte[] data) {
        length = BitConverter.toUInt64(data, 0);
        first = data[8];
        second = data[9];
    }

    // The same header read at an offset of the buffer.
    BaseHeader(byte[] data, int offset) {
        length = BitConverter.toUInt64(data, offset);
        first = data[8 + offset];
        second = data[9 + offset];
    }

    protected BaseHeader() {
    }

    long length;
}
