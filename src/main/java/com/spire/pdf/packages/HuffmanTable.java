package com.spire.pdf.packages;

/**
 * A JPEG Huffman table in the form the entropy decoder works from (libjpeg's
 * derived table), built from a DHT table by EntropyDecoder.buildHuffmanTable.
 */
public final class HuffmanTable {

    /** Bits of lookahead used by the fast path. */
    private static final int LOOKAHEAD = 8;

    /** Largest code of each length 1..16, -1 when none; [17] guards bad input. */
    public final int[] maxCodes = new int[18];

    /** For each length, the index of its first symbol in the values less its first code. */
    public final int[] valOffsets = new int[17];

    /** Code length of each 8-bit lookahead, 0 when the code is longer. */
    public final int[] lookupBits = new int[1 << LOOKAHEAD];

    /** Symbol of each 8-bit lookahead whose code length is known. */
    public final byte[] lookupValues = new byte[1 << LOOKAHEAD];

    /** The source table: code-length counts and symbols in code order. */
    public HuffmanSpec values;
}
