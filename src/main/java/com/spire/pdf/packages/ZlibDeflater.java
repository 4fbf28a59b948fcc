package com.spire.pdf.packages;

import java.util.zip.Deflater;

/**
 * The compressing side of a {@link ZlibStream}: {@link #deflate} pulls the stream's input through
 * {@link ZlibStream#read}, compresses it with the JDK's {@link Deflater} into the pending buffer,
 * and moves the pending bytes to the stream's output with {@link ZlibStream#flushOutput}. With the
 * RFC 1950 header the output is a zlib stream (header and Adler-32 trailer), else raw deflate data.
 * Flush codes are zlib's: 0 none, 1 partial and 2 sync (both a sync flush here), 3 full, 4 finish.
 */
public final class ZlibDeflater {
    private static final int Z_OK = 0;
    private static final int Z_STREAM_END = 1;
    private static final int Z_STREAM_ERROR = -2;
    private static final int Z_BUF_ERROR = -5;
    private static final int Z_FINISH = 4;

    /** The compressed bytes not yet moved to the stream's output. */
    public byte[] pendingBuf;
    /** How many bytes of pendingBuf wait, from pendingOut on. */
    public int pending;
    public int pendingOut;

    private boolean rfc1950Header = true;
    private ZlibStream stream;
    private Deflater deflater;
    private byte[] input = new byte[0];

    public void setRfc1950Header(boolean value) {
        rfc1950Header = value;
    }

    public boolean hasRfc1950Header() {
        return rfc1950Header;
    }

    /** Starts compressing the given stream at the level (-1: default, 0-9) and strategy (0 default, 1 filtered, 2 Huffman only). */
    public int init(ZlibStream stream, int level, int windowBits, int strategy) {
        // Invalid arguments leave the deflater unset, so deflate then returns Z_STREAM_ERROR.
        if (level < -1 || level > 9 || windowBits < 8 || windowBits > 15 || strategy < 0 || strategy > 2) {
            return Z_STREAM_ERROR;
        }
        this.stream = stream;
        // Call setRfc1950Header before init; it decides here between raw data (nowrap) and the
        // zlib header.
        this.deflater = new Deflater(level, !rfc1950Header);
        this.deflater.setStrategy(toStrategy(strategy));
        // windowBits only sizes this buffer. Example: 9 gives 4096, and 15 gives 32768.
        this.pendingBuf = new byte[Math.max(1 << windowBits, 4096)];
        this.pending = 0;
        this.pendingOut = 0;
        stream.totalIn = stream.totalOut = 0L;
        stream.checksum = Adler32Checksum.ADLER_INITIAL;
        return Z_OK;
    }

    public int deflate(int flush) {
        if (deflater == null || flush < 0 || flush > Z_FINISH) {
            return Z_STREAM_ERROR;
        }
        long inBefore = stream.totalIn;
        long outBefore = stream.totalOut;
        // Earlier output goes out first. pendingBuf is refilled from 0, so waiting bytes would be
        // overwritten.
        stream.flushOutput();
        if (pending > 0) {
            return Z_OK;
        }
        if (deflater.needsInput() && stream.remainingInput > 0) {
            // Everything the stream has left is read in one piece, and only when the deflater has
            // used up its last input.
            input = new byte[stream.remainingInput];
            int n = stream.read(input, 0, input.length);
            deflater.setInput(input, 0, n);
        }
        if (flush == Z_FINISH) {
            deflater.finish();
        }
        int mode = flush == 3 ? Deflater.FULL_FLUSH : (flush == 1 || flush == 2) ? Deflater.SYNC_FLUSH : Deflater.NO_FLUSH;
        while (true) {
            // Each call overwrites pendingBuf from 0, so the loop returns as soon as any bytes
            // still wait.
            int n = deflater.deflate(pendingBuf, 0, pendingBuf.length, mode);
            pending = n;
            pendingOut = 0;
            stream.flushOutput();
            if (pending > 0) {
                return Z_OK;
            }
            // A flush that fills the buffer may have more to give, so the loop goes on only then.
            if (deflater.finished() || n == 0 || (mode != Deflater.NO_FLUSH && n < pendingBuf.length)) {
                break;
            }
        }
        if (deflater.finished()) {
            return Z_STREAM_END;
        }
        // No bytes moved either way, and the stream is not finishing: the caller has to give more
        // input or more room.
        if (stream.totalIn == inBefore && stream.totalOut == outBefore && flush != Z_FINISH) {
            return Z_BUF_ERROR;
        }
        return Z_OK;
    }

    /** Presets the compression dictionary; with the zlib header its Adler-32 is the stream's checksum. */
    public int setDictionary(byte[] dictionary) {
        if (deflater == null || dictionary == null) {
            return Z_STREAM_ERROR;
        }
        deflater.setDictionary(dictionary);
        if (rfc1950Header) {
            stream.checksum = Adler32Checksum.update(Adler32Checksum.ADLER_INITIAL, dictionary, 0, dictionary.length);
        }
        return Z_OK;
    }

    /** Changes the level and strategy for the data that follows. */
    public int setParams(int level, int strategy) {
        if (level < -1 || level > 9 || strategy < 0 || strategy > 2) {
            return Z_STREAM_ERROR;
        }
        // Call only after init; deflater is not null-checked here.
        deflater.setLevel(level);
        deflater.setStrategy(toStrategy(strategy));
        return Z_OK;
    }

    /** Starts a new stream with the same settings. */
    public int reset() {
        // Call only after init and before end.
        deflater.reset();
        pending = 0;
        pendingOut = 0;
        stream.totalIn = stream.totalOut = 0L;
        stream.checksum = Adler32Checksum.ADLER_INITIAL;
        return Z_OK;
    }

    public int end() {
        if (deflater != null) {
            deflater.end();
        }
        // After end, deflate and setDictionary return Z_STREAM_ERROR.
        deflater = null;
        pendingBuf = null;
        return Z_OK;
    }

    private static int toStrategy(int strategy) {
        switch (strategy) {
            case 1:
                return Deflater.FILTERED;
            case 2:
                return Deflater.HUFFMAN_ONLY;
            default:
                return Deflater.DEFAULT_STRATEGY;
        }
    }
}
