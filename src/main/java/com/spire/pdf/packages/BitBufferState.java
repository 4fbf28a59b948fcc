package com.spire.pdf.packages;

/**
 * The entropy decoder's saved bit-reader state (libjpeg's bitread_perm_state): the bit buffer
 * and how many of its bits are still unread, kept between MCUs.
 */
public final class BitBufferState {

    /** Bits read ahead from the source, right-justified. */
    public int buffer;

    /** Number of unread bits in {@link #buffer}. */
    public int bits;
}
