package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The deflate blocks of a zlib stream, as {@link ZlibInflater2} drives them over a {@link ZStream}:
 * {@link #process} reads the compressed bytes from the stream's input and writes the inflated bytes
 * into its output, moving the stream's indexes and counters. The blocks are decoded by the JDK's
 * raw {@link Inflater}; the zlib header and the trailing Adler-32 are read by the caller. Where the
 * caller checks the data (it is passed as the checker), the Adler-32 of the output is kept here and
 * in the stream's adler.
 */
public class InfBlocks {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_DATA_ERROR = -3;

    private final Object checker;
    private final int windowSize;
    /**
     * A raw inflater is used because the caller reads the zlib header and the Adler-32 trailer
     * itself.
     */
    private final Inflater inflater = new Inflater(true);
    private long check = Adler32Checksum.ADLER_INITIAL;

    public InfBlocks(ZStream z, Object checker, int windowSize) {
        this.checker = checker;
        this.windowSize = windowSize;
        // The stream's adler is kept only when a checker is given.
        if (checker != null) {
            z.adler = check;
        }
    }

    /** The size of the sliding window, in bytes. */
    public int getSize() {
        return windowSize;
    }

    /**
     * Starts over at a block boundary; the Adler-32 of the data inflated so far goes into c[0]
     * where it is given.
     */
    public void reset(ZStream z, long[] c) {
        if (c != null) {
            // The check is handed out before it is reset for the next data.
            c[0] = check;
        }
        inflater.reset();
        check = Adler32Checksum.ADLER_INITIAL;
        if (checker != null) {
            z.adler = check;
        }
    }

    /**
     * Inflates as much of the stream's input as fits in its output.
     * @param r the code to return where nothing could be read or written
     * @return 1 at the end of the last block, 0 where bytes were read or written, -3 on bad data,
     *         else r
     */
    public int process(ZStream z, int r) {
        int inBefore = z.availIn;
        int outBefore = z.availOut;
        // New input is given only once the inflater has used all it holds, so between calls nextIn
        // and nextInIndex must still point at the unread bytes.
        if (inflater.needsInput() && z.availIn > 0) {
            inflater.setInput(z.nextIn, z.nextInIndex, z.availIn);
        }
        int produced;
        try {
            // With no room in the output, inflate is not called, but the end state is still
            // checked below.
            produced = z.availOut > 0 ? inflater.inflate(z.nextOut, z.nextOutIndex, z.availOut) : 0;
        } catch (DataFormatException e) {
            z.msg = e.getMessage();
            return Z_DATA_ERROR;
        }
        // What the inflater still holds is the tail of the stream's input, so the difference is
        // what this call used.
        int consumed = inBefore - inflater.getRemaining();
        z.nextInIndex += consumed;
        z.availIn -= consumed;
        z.totalIn += consumed;
        if (produced > 0) {
            if (checker != null) {
                // The checksum covers exactly the bytes just written, before nextOutIndex moves
                // past them.
                check = Adler32Checksum.update(check, z.nextOut, z.nextOutIndex, produced);
                z.adler = check;
            }
            z.nextOutIndex += produced;
            z.availOut -= produced;
            z.totalOut += produced;
        }
        // The end is tested before progress, so a call that moves bytes and reaches the end
        // returns 1.
        if (inflater.finished()) {
            return Z_STREAM_END;
        }
        if (consumed > 0 || outBefore != z.availOut) {
            return Z_OK;
        }
        // When nothing moved, the caller's code is returned as it is.
        return r;
    }

    /** Presets the window with a dictionary. */
    public void setDictionary(byte[] d, int start, int n) {
        inflater.setDictionary(d, start, n);
    }

    /** Releases the inflater. */
    public void free(ZStream z) {
        inflater.end();
    }
}
