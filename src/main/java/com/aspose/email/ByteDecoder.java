package com.aspose.email;

/**
 * Decodes quoted-printable text (RFC 2045) in place: "=XX" becomes the byte XX and a soft line break
 * ("=" at the end of a line) is dropped.
 */
class ByteDecoder {
    /**
     * Decodes count bytes of data from offset into the same place; returns the number of decoded bytes.
     */
    final int a(byte[] data, int offset, int count) {
        int end = offset + count;
        int write = offset;
        int read = offset;
        while (read < end) {
            byte b = data[read];
            if (b == '=') {
                if (read + 1 < end && (data[read + 1] == '\r' || data[read + 1] == '\n')) {
                    read += 2;
                    if (read < end && data[read - 1] == '\r' && data[read] == '\n') {
                        read++;
                    }
                    continue;
                }
                if (read + 2 < end && hex(data[read + 1]) >= 0 && hex(data[read + 2]) >= 0) {
                    data[write++] = (byte) ((hex(data[read + 1]) << 4) | hex(data[read + 2]));
                    read += 3;
                    continue;
                }
                if (read + 1 == end) {
                    // a soft break at the very end
                    read++;
                    continue;
                }
            }
            data[write++] = b;
            read++;
        }
        return write - offset;
    }

    private static int hex(byte b) {
        if (b >= '0' && b <= '9') {
            return b - '0';
        }
        if (b >= 'A' && b <= 'F') {
            return b - 'A' + 10;
        }
        if (b >= 'a' && b <= 'f') {
            return b - 'a' + 10;
        }
        return -1;
    }
}
