package com.spire.pdf.packages;

import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Inflates raw deflate data (RFC 1951) read from an input; the zlib header and trailer around it
 * are read by the caller. Input the inflater read past the end of the deflate data is given back
 * to the input.
 */
public class UnsupportedError {
    private final Scratch input;
    /**
     * true means no zlib header or checksum is expected; the caller reads those.
     */
    private final Inflater inflater = new Inflater(true);
    /**
     * Holds the last input handed to the inflater, kept so leftover bytes can be given back.
     */
    private final byte[] chunk = new byte[4096];
    private int chunkLen;

    public UnsupportedError(Scratch input) {
        this.input = input;
    }

    public void reset() {
        // Clears the inflater and pending input so that a new deflate stream can be read.
        inflater.reset();
        chunkLen = 0;
    }

    public boolean finished() {
        return inflater.finished();
    }

    /** Inflates up to count bytes into buffer at offset; returns how many were written. */
    public int inflate(byte[] buffer, int offset, int count) {
        int total = 0;
        try {
            // Stops when count bytes are written, the stream ends, the input runs dry, or a
            // dictionary is wanted, so fewer than count may be returned.
            while (total < count && !inflater.finished()) {
                if (inflater.needsInput()) {
                    chunkLen = input.read(chunk, 0, chunk.length);
                    if (chunkLen <= 0) {
                        break;
                    }
                    inflater.setInput(chunk, 0, chunkLen);
                }
                int n = inflater.inflate(buffer, offset + total, count - total);
                total += n;
                if (n == 0 && !inflater.needsInput() && !inflater.finished()) {
                    break; // a preset dictionary is wanted
                }
            }
        } catch (DataFormatException e) {
            // Corrupt deflate data surfaces as CorruptDataException with the inflater's message.
            throw new CorruptDataException(e.getMessage());
        }
        // The leftover bytes are the tail of chunk, which still holds the last input. Emptying the
        // input keeps them from being given back twice.
        if (inflater.finished() && inflater.getRemaining() > 0) {
            int rest = inflater.getRemaining();
            input.unread(chunk, chunkLen - rest, rest);
            inflater.setInput(chunk, 0, 0);
        }
        return total;
    }
}
