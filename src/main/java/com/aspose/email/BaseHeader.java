package com.aspose.email;

import com.aspose.email.system.BitConverter;

class BaseHeader extends BytePair {

    BaseHeader(byte[] data) {
        length = BitConverter.toUInt64(data, 0);
        first = data[8];
        second = data[9];
    }

    protected BaseHeader() {
    }

    long length;
}
