package com.spire.pdf.packages;

/**
 * Where the JPEG compressor puts its output (libjpeg's destination manager): a buffer, the offset
 * in it that the next byte goes to and the count of bytes still free from there. A subclass hands
 * the compressor its buffer when compression starts (rewind), takes the bytes of a full buffer
 * and gives it room again (execute), and takes the bytes written when compression ends
 * (resetOffsets).
 */
public abstract class Stream2 {
    private byte[] buffer;
    private int offset;
    private int free;

    /** Points the output at the buffer from the offset on; the rest of the buffer is free. */
    public void seek(byte[] buffer, int offset) {
        // Example: a 4096-byte buffer from offset 100 leaves 3996 bytes free. An offset past the
        // end gives a negative count.
        this.buffer = buffer;
        this.offset = offset;
        this.free = buffer.length - offset;
    }

    /** The count of bytes still free in the buffer. */
    public int getLength() {
        return free;
    }

    /** Hands the compressor the buffer to write into. */
    public abstract void rewind();

    /** Takes the bytes of the full buffer and makes room again; false where the output fails. */
    public abstract boolean execute();

    /** Takes the bytes written into the buffer when the compressor is done. */
    public abstract void resetOffsets();
}
