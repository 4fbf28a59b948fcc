package com.spire.pdf.packages;

/**
 * The entropy decoder's working bit-reader state (libjpeg's
 * bitread_working_state): the bit buffer, how many of its bits are still
 * unread, and the decompressor whose source the bytes come from.
 */
public final class ReaderState {

    /** Bits read ahead from the source, right-justified. */
    public int buffer;

    /** Number of unread bits in {@link #buffer}. */
    public int bitsLeft;

    /** The decompressor being fed: its source, marker and warning state. */
    public CodecState decoder;
}
