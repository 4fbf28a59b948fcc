package com.spire.pdf.packages;

/**
 * The deflate blocks as {@link InflaterState} drives them: the blocks of {@link InfBlocks} over the
 * stream they were made for.
 */
public class SlidingWindow extends InfBlocks {
    /**
     * Kept so the overloads without a stream argument can pass the stream to InfBlocks.
     */
    private final ZStream input;

    public SlidingWindow(ZStream input, InflaterState checker, int windowSize) {
        super(input, checker, windowSize);
        this.input = input;
    }

    /** Inflates as much of the input as fits in the output (see {@link InfBlocks#process}). */
    public int process(int r) {
        // r is the status code carried in from the previous step, returned updated.
        return process(input, r);
    }

    /** Starts over at a block boundary and gives the Adler-32 of the data inflated before. */
    public long getChecksum() {
        // A one-element array serves as an out-parameter for the checksum that reset fills.
        long[] check = new long[1];
        reset(input, check);
        return check[0];
    }

    /** Presets the window with a dictionary. */
    public void setInput(byte[] dictionary, int index, int length) {
        setDictionary(dictionary, index, length);
    }

    /**
     * Whether the blocks stand at a block boundary, where a flush point may be; the inflater does
     * not report its block boundaries, so this answers 0 (not known to be at one).
     */
    public int flush() {
        // Always 0, whatever the state.
        return 0;
    }

    /** Releases the inflater. */
    public void release() {
        // After this call the blocks must not process again.
        free(input);
    }
}
