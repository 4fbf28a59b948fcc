package com.spire.pdf.packages;

/**
 * Random access to big-endian binary data, as the JPEG 2000 readers take it (the file format
 * boxes, the codestream and the bit reader): seek to a byte offset, read bytes and big-endian
 * numbers there.
 */
public interface RandomAccessSource {

    /** Moves to the byte offset. */
    void seek(int offset);

    /** The byte offset the next read starts at. */
    int position();

    /** The length of the data, in bytes. */
    int length();

    /** Reads up to count bytes into the buffer; returns how many were read. */
    int read(byte[] buffer, int offset, int count);

    /** Reads exactly count bytes into the buffer. */
    void readFully(byte[] buffer, int offset, int count);

    /**
     * The next byte, as a signed value.
     */
    byte readByte();

    /** A big-endian 16-bit signed number. */
    short readShort();

    /** A big-endian 32-bit signed number. */
    int readInt();

    /** A big-endian 32-bit unsigned number. */
    long readUnsignedInt();
}
