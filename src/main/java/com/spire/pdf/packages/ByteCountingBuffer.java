package com.spire.pdf.packages;

import java.util.zip.CRC32;

/**
 * The running CRC-32 of the bytes passed through a stream (LengthLimitedStream2 feeds it every
 * block it reads or writes): how many bytes it has taken and their CRC-32.
 */
public class ByteCountingBuffer {
    private final CRC32 crc = new CRC32();
    private long count;

    /** Takes count bytes of the buffer from offset into the CRC. */
    public void write(byte[] buffer, int offset, int count) {
        // The CRC is updated before the count, so if update throws on a bad range, neither the CRC
        // nor the count changes.
        crc.update(buffer, offset, count);
        this.count += count;
    }

    /** The number of bytes taken so far. */
    public long getCount() {
        return count;
    }

    /** The CRC-32 of the bytes taken so far. */
    public int size() {
        // Despite the name, this is the CRC, not the count. getValue holds an unsigned 32-bit
        // value; the cast keeps all 32 bits, so CRCs above 0x7FFFFFFF come out negative.
        return (int) crc.getValue();
    }
}
