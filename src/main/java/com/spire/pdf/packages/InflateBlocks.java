package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The deflate blocks of a zlib stream, as {@link ZlibInflater3} drives them: {@link #process} reads
 * the compressed bytes from the stream's input buffer and writes the inflated bytes into its output
 * buffer, moving the stream's indexes and counters. The blocks are decoded by the JDK's raw
 * {@link Inflater}; the zlib header and the trailing Adler-32 are read by the caller. Where the
 * caller checks the data (it is passed as the checker), the Adler-32 of the output is kept here and
 * in the stream's checksum.
 */
public final class InflateBlocks {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_DATA_ERROR = -3;

    private final ZlibStream stream;
    private final Object checker;
    private final int windowSize;
    private Inflater inflater;
    private long check;

    public InflateBlocks(ZlibStream stream, Object checker, int windowSize) {
        this.stream = stream;
        this.checker = checker;
        this.windowSize = windowSize;
        // The inflater is raw (no wrapper) because the caller reads the zlib header and the
        // trailing Adler-32.
        this.inflater = new Inflater(true);
        this.check = Adler32Checksum.ADLER_INITIAL;
        // The stream's checksum is touched only when the caller checks the data.
        if (checker != null) {
            stream.checksum = check;
        }
    }

    /** The size of the sliding window, in bytes. */
    public int getWindowSize() {
        return windowSize;
    }

    /**
     * Starts over at a block boundary; the Adler-32 of the data inflated so far goes into
     * previousCheck[0] where it is given.
     */
    public void reset(long[] previousCheck) {
        if (previousCheck != null) {
            // The Adler-32 of the data so far is handed out before the check starts again.
            previousCheck[0] = check;
        }
        inflater.reset();
        check = Adler32Checksum.ADLER_INITIAL;
        if (checker != null) {
            stream.checksum = check;
        }
    }

    /**
     * Inflates as much of the stream's input as fits in its output.
     * @param result the code to return where nothing could be read or written
     * @return 1 at the end of the last block, 0 where bytes were read or written, -3 on bad data,
     *         else result
     */
    public int process(int result) {
        int inBefore = stream.remainingInput;
        int outBefore = stream.availOut;
        // Input is set only when the inflater has used all it was given before; inIndex and
        // remainingInput must still describe the unread bytes.
        if (inflater.needsInput() && stream.remainingInput > 0) {
            inflater.setInput(stream.inputBuffer, stream.inIndex, stream.remainingInput);
        }
        int produced;
        try {
            // When availOut is 0, nothing is inflated, but a finished inflater still returns 1
            // below.
            produced = stream.availOut > 0
                    ? inflater.inflate(stream.outputBuffer, stream.outIndex, stream.availOut)
                    : 0;
        } catch (DataFormatException e) {
            stream.description = e.getMessage();
            return Z_DATA_ERROR;
        }
        // The inflater's remaining bytes are the tail of remainingInput, so the difference is what
        // was read in this call.
        int consumed = inBefore - inflater.getRemaining();
        stream.inIndex += consumed;
        stream.remainingInput -= consumed;
        stream.totalIn += consumed;
        if (produced > 0) {
            if (checker != null) {
                // The checksum is updated over the new bytes before outIndex is moved past them.
                check = Adler32Checksum.update(check, stream.outputBuffer, stream.outIndex, produced);
                stream.checksum = check;
            }
            stream.outIndex += produced;
            stream.availOut -= produced;
            stream.totalOut += produced;
        }
        // The end test comes before the progress test, so the last call reports 1 even when it
        // moved bytes.
        if (inflater.finished()) {
            return Z_STREAM_END;
        }
        if (consumed > 0 || outBefore != stream.availOut) {
            return Z_OK;
        }
        // When neither input nor output moved, the given code is passed back unchanged.
        return result;
    }

    /** Presets the window with a dictionary. */
    public void setDictionary(byte[] dictionary, int index, int length) {
        inflater.setDictionary(dictionary, index, length);
    }

    /**
     * Whether the blocks stand at a block boundary, where a flush point may be; the inflater does
     * not report its block boundaries, so this answers 0 (not known to be at one).
     */
    public int syncPoint() {
        return 0;
    }

    /** Releases the inflater. */
    public void free() {
        inflater.end();
    }
}
