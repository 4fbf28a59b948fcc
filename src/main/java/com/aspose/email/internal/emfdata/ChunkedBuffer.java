package com.aspose.email.internal.emfdata;

/**
 * Collects the bytes of an object whose data comes in several chunks, up to a known total size.
 */
public class ChunkedBuffer {

    private final byte[] bytes;
    private int length;

    public ChunkedBuffer(int size) {
        // A negative size gives an empty buffer that is complete at once.
        this.bytes = new byte[Math.max(size, 0)];
    }

    /**
     * Appends a chunk (bytes past the total size are dropped).
     *
     * @return true when the buffer holds all its bytes
     */
    public boolean append(byte[] chunk) {
        // With size 10, chunks of 6 and 6 copy 6 then 4 and drop the last 2.
        int count = Math.min(chunk.length, bytes.length - length);
        System.arraycopy(chunk, 0, bytes, length, count);
        length += count;
        return isComplete();
    }

    public boolean isComplete() {
        return length == bytes.length;
    }

    /**
     * The number of bytes collected so far.
     */
    public int getLength() {
        return length;
    }

    /**
     * The whole buffer (bytes not collected yet are zero).
     */
    public byte[] getBytes() {
        // This is the internal array itself, not a copy.
        return bytes;
    }
}
