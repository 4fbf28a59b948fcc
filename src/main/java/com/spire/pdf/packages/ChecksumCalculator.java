package com.spire.pdf.packages;

/**
 * CRC-32 (the polynomial of zip archives and PNG chunks). A running value passes from one update
 * to the next; the first update starts from 0.
 */
public final class ChecksumCalculator {
    private static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                // The polynomial in reflected form: bits go low bit first and the register shifts
                // right.
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[n] = c;
        }
    }

    /** The CRC of crc's data followed by count bytes of buffer from offset. */
    public static long updateCrc(byte[] buffer, int offset, int count, long crc) {
        // The value is inverted here and again on return, so one call can continue another. A
        // start of 0 gives the standard all-ones register.
        int c = ~(int) crc;
        for (int i = offset; i < offset + count; i++) {
            c = TABLE[(c ^ buffer[i]) & 0xFF] ^ (c >>> 8);
        }
        // The mask keeps the unsigned 32-bit value, from 0 to 0xFFFFFFFF, never negative.
        return (~c) & 0xFFFFFFFFL;
    }

    public static long update(byte[] buffer, int offset, int count, long crc) {
        return updateCrc(buffer, offset, count, crc);
    }

    /** The CRC of the next size bytes of the stream (fewer when it ends first). */
    public static long computeCrc(StreamBase stream, int size) {
        byte[] buffer = new byte[8192];
        long crc = 0;
        int left = size;
        while (left > 0) {
            int read = stream.read(buffer, 0, Math.min(buffer.length, left));
            // A short or failed read ends the loop early; the CRC then covers only the bytes read.
            if (read <= 0) {
                break;
            }
            crc = updateCrc(buffer, 0, read, crc);
            left -= read;
        }
        return crc;
    }

    /** The CRC of all the bytes of the buffer. */
    public int compute(ByteBuffer2 data) {
        byte[] bytes = data.toByteArray();
        // The cast keeps the low 32 bits, so a CRC at or above 2^31 comes out negative.
        return (int) updateCrc(bytes, 0, bytes.length, 0);
    }
}
