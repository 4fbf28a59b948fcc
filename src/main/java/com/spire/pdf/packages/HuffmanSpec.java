package com.spire.pdf.packages;

/**
 * A JPEG Huffman table as a DHT marker carries it (libjpeg's JHUFF_TBL): the
 * number of codes of each length 1..16 and the symbols in code order. The
 * writer marks a table ready once it has written it, so it goes out only once.
 */
public final class HuffmanSpec {

    /** counts[l] = number of codes of length l (1..16); counts[0] is unused. */
    private final byte[] counts;

    /** The symbols, in order of increasing code length. */
    private final byte[] values;

    /**
     * Starts false; the writer sets it once the table has been written.
     */
    private boolean ready;

    public HuffmanSpec(byte[] counts, byte[] values) {
        // Needs at least 17 entries so that counts[1..16] can be read; counts[0] is not used.
        if (counts == null || counts.length < 17)
            throw new IllegalArgumentException("Huffman table needs counts for code lengths 1 to 16");
        if (values == null)
            throw new IllegalArgumentException("Huffman table needs its symbols");
        // Both arrays are kept, not copied, so later changes to them show through getCounts and
        // getBuffer.
        this.counts = counts;
        this.values = values;
    }

    /** Number of codes of each length, indexed by length 1..16. */
    public byte[] getCounts() {
        return counts;
    }

    /** The symbols in code order. */
    public byte[] getBuffer() {
        return values;
    }

    /** Whether the table has been written out already. */
    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean value) {
        ready = value;
    }
}
