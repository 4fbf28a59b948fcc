package com.spire.pdf.packages;

/**
 * Turns bytes of a text encoding into chars, keeping across calls the bytes of a character that
 * a call leaves unfinished. Each call says whether the input ends with it (eof), so that what is
 * left over is decoded with the encoding's fallback.
 */
public interface ByteCodec2 {
    /** Decodes length bytes of input from offset into dest from destOffset; returns the chars written. */
    int decodeInto(byte[] input, int offset, int length, char[] dest, int destOffset, boolean eof);

    /** As decodeInto, with the input ending here. */
    int decodeWithFlush(byte[] input, int offset, int length, char[] dest, int destOffset);

    /** How many chars the bytes decode to. */
    int decodeBuffered(byte[] input, int offset, int length, boolean eof);

    /** As decodeBuffered, with the input ending here. */
    int decodeAll(byte[] input, int offset, int length);

    /** The most chars that byteCount bytes can decode to. */
    int getMaxCharCount(int byteCount);

    /** Forgets the bytes kept from earlier calls. */
    void reset();
}
