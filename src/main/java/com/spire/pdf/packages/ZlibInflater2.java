/*
 * Reads the zlib wrapper around a deflate stream as a resumable state machine whose position lives
 * in z.state.lastMode, so each inflate call continues where the last one ran out of input. Header
 * states check the compression method and window size. An optional dictionary id pauses decoding
 * until setDictionary supplies a matching dictionary. State 7 hands compressed blocks to
 * InfBlocks, and the trailer states compare the big-endian checksum. init sets up the blocks,
 * resetStream restarts a stream, and syncStream scans forward for the 0,0,255,255 marker and
 * resumes at block level. Raw streams (nowrap) skip both header and trailer.
 */
package com.spire.pdf.packages;

public final class ZlibInflater2 {
    private static final int MAX_WBITS = 15;
    private static final int ERROR_MEM = -4;
    private static final int ERROR_DATA = -3;
    private static final int ERROR_STREAM = -2;
    private static final int ERROR_BUF = -5;
    private static final int ERROR_VERSION = -6;
    private static final int ERROR_IO = -1;
    public static final int RESULT_OK = 0;
    public static final int RESULT_STREAM_END = 1;
    public static final int RESULT_NEED_DICT = 2;
    private static final int METHOD_DEFLATE = 8;
    private static final int DICT_PRESENT = 1;
    public static final int FINISH_FLUSH = 4;
    private static final int MODE_NONE = 0;
    private static final int SYNC_FLUSH = 2;
    private static final int MODE_FLAG = 1;
    private static final int MODE_DICT_CHECK = 2;
    public static final int MODE_CHECK_THIRD = 3;
    private static final int MODE_STORED = 4;
    private static final int MODE_CHECK_FIRST = 5;
    private static final int MODE_BAD = 6;
    private static final int MODE_CODES = 7;
    private static final int MODE_BLOCK_LEN = 8;
    private static final int MODE_TRAILER = 9;
    private static final int MODE_CHECK_LAST = 10;
    private static final int MODE_CHECK_OK = 11;
    private static final int MODE_DONE = 12;
    private static final int MODE_BAD_STATE = 13;
    private static final int MODE_START = 0;
    private static final int MODE_DICT_ID = 3;
    private static final int MODE_WINDOW = 32;
    public int lastMode;
    public int lastError;
    public int cmf;
    /**
     * One-element array holding the running checksum that the trailer is compared with.
     */
    public long[] adler = new long[1];
    public long expectedCheck;
    public int nowrap;
    public int windowBits;
    private InfBlocks blocks;
    private static byte[] SYNC_MARKER = {0, 0, (byte) NumberUtils.toByteValue(255L), (byte) NumberUtils.toByteValue(255L)};

    /**
     * Returns -2 when any link is missing, otherwise the size reported by InfBlocks.
     */
    public int getBlockCount(ZStream z) {
        if (z == null || z.state == null || z.state.blocks == null) {
            return -2;
        }
        return z.state.blocks.getSize();
    }

    /**
     * Frees only this instance's blocks, not z.state.blocks, and always returns 0.
     */
    public int releaseBlocks(ZStream z) {
        if (this.blocks != null) {
            this.blocks.free(z);
        }
        this.blocks = null;
        return 0;
    }

    public int inflate(ZStream z, int f) {
        if (z == null || z.state == null || z.nextIn == null) {
            return -2;
        }
        // f becomes -5 when flush mode 4 is asked for and 0 otherwise. r starts at -5, so a call
        // that consumes no input returns -5, and after any byte is consumed it returns f when
        // input runs out.
        f = f == 4 ? -5 : 0;
        int r = -5;
        while (true) {
            switch (z.state.lastMode) {
                case 0:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.cmf = z.nextIn[z.nextInIndex++] & 255;
                    if ((z.state.cmf & 15) != 8) {
                        z.state.lastMode = 13;
                        z.msg = "unknown compression method";
                        z.state.lastError = 5;
                        // break leaves only the switch, so the loop comes round to state 13 and
                        // this same call returns -3.
                        break;
                    }
                    // The high nibble plus 8 is the log of the window size: CMF 0x78 gives 15,
                    // which passes when windowBits is 15.
                    if ((z.state.cmf >> 4) + 8 > z.state.windowBits) {
                        z.state.lastMode = 13;
                        z.msg = "invalid window size";
                        z.state.lastError = 5;
                        break;
                    }
                    z.state.lastMode = 1;
                case 1:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    int b = (z.nextIn[z.nextInIndex++] & 255) & 255;
                    // CMF and FLG read as a 16-bit number must be a multiple of 31: 0x78 0x9C is
                    // 30876, which is 31 times 996.
                    if (((z.state.cmf << 8) + b) % 31 != 0) {
                        z.state.lastMode = 13;
                        z.msg = "incorrect header check";
                        z.state.lastError = 5;
                        break;
                    }
                    // Bit 5 of FLG says a four-byte dictionary id follows; without it, decoding
                    // goes straight to the blocks.
                    if ((b & 32) == 0) {
                        z.state.lastMode = 7;
                        break;
                    }
                    z.state.lastMode = 2;
                case 2:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    // The four id bytes arrive most significant first and are built up across
                    // states 2 to 5, so decoding can stop between any two of them.
                    z.state.expectedCheck = ((z.nextIn[z.nextInIndex++] & 255 & 255) << 24) & ~0xffffff;
                    z.state.lastMode = 3;
                case 3:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += ((z.nextIn[z.nextInIndex++] & 255 & 255) << 16) & 0xff0000L;
                    z.state.lastMode = 4;
                case 4:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += ((z.nextIn[z.nextInIndex++] & 255 & 255) << 8) & 0xff00L;
                    z.state.lastMode = 5;
                case 5:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += z.nextIn[z.nextInIndex++] & 255 & 0xffL;
                    // The preset dictionary id becomes the expected checksum of the dictionary
                    z.adler = z.state.expectedCheck;
                    z.state.lastMode = 6;
                    // Result 2 tells the caller to call setDictionary before inflating again.
                    return 2;
                case 6:
                    // Reached only when inflate is called again without a dictionary being set.
                    z.state.lastMode = 13;
                    z.msg = "need dictionary";
                    z.state.lastError = 0;
                    return -2;
                case 7:
                    // A data error ends in state 13 and end of blocks continues to the trailer.
                    // Any other result is returned, with 0 replaced by f.
                    r = z.state.blocks.process(z, r);
                    if (r == -3) {
                        z.state.lastMode = 13;
                        z.state.lastError = 0;
                        break;
                    }
                    if (r == 0) {
                        r = f;
                    }
                    if (r != 1) {
                        return r;
                    }
                    r = f;
                    z.state.blocks.reset(z, z.state.adler);
                    // Raw streams have no trailer, so they finish here.
                    if (z.state.nowrap != 0) {
                        z.state.lastMode = 12;
                        break;
                    }
                    z.state.lastMode = 8;
                case 8:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck = ((z.nextIn[z.nextInIndex++] & 255 & 255) << 24) & ~0xffffff;
                    z.state.lastMode = 9;
                case 9:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += ((z.nextIn[z.nextInIndex++] & 255 & 255) << 16) & 0xff0000L;
                    z.state.lastMode = 10;
                case 10:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += ((z.nextIn[z.nextInIndex++] & 255 & 255) << 8) & 0xff00L;
                    z.state.lastMode = 11;
                case 11:
                    if (z.availIn == 0) {
                        return r;
                    }
                    r = f;
                    z.availIn--;
                    z.totalIn++;
                    z.state.expectedCheck += z.nextIn[z.nextInIndex++] & 255 & 0xffL;
                    // Only the low 32 bits of both values are compared.
                    if ((int) z.state.adler[0] != (int) z.state.expectedCheck) {
                        z.state.lastMode = 13;
                        z.msg = "incorrect data check";
                        z.state.lastError = 5;
                        break;
                    }
                    z.state.lastMode = 12;
                // Once finished or failed, every further call returns 1 or -3 without touching
                // input.
                case 12:
                    return 1;
                case 13:
                    return -3;
                default:
                    return -2;
            }
        }
    }

    public int resetStream(ZStream z) {
        if (z == null || z.state == null) {
            return -2;
        }
        z.totalOut = 0;
        z.totalIn = z.totalOut;
        z.msg = null;
        // Raw streams start directly at block decoding, others at the header.
        z.state.lastMode = z.state.nowrap != 0 ? 7 : 0;
        z.state.blocks.reset(z, null);
        return 0;
    }

    public int init(ZStream z, int w) {
        z.msg = null;
        this.blocks = null;
        this.nowrap = 0;
        // A negative w selects a raw stream, and its magnitude must be 8 to 15: -15 gives
        // windowBits 15 and a 32768-byte window.
        if (w < 0) {
            w = -w;
            this.nowrap = 1;
        }
        if (w < 8 || w > 15) {
            releaseBlocks(z);
            return -2;
        }
        this.windowBits = w;
        // z.state must already exist, as it is used here without a check; the second argument is
        // this instance only when z.state.nowrap is 0.
        z.state.blocks = new InfBlocks(z, z.state.nowrap != 0 ? null : this, 1 << w);
        resetStream(z);
        return 0;
    }

    public int syncStream(ZStream z) {
        if (z == null || z.state == null) {
            return -2;
        }
        // lastError doubles as the count of marker bytes matched so far, so a search split over
        // several calls resumes mid-marker; it is reset only on entering state 13.
        if (z.state.lastMode != 13) {
            z.state.lastMode = 13;
            z.state.lastError = 0;
        }
        int n = z.availIn;
        if (n == 0) {
            return -5;
        }
        int p = z.nextInIndex;
        int m = z.state.lastError;
        while (n != 0 && m < 4) {
            if (z.nextIn[p] == SYNC_MARKER[m]) {
                m++;
            } else {
                // On a mismatch, a zero byte may still start the marker: after matching 0,0,255 a
                // 0 leaves one byte matched, and after 0,0 a further 0 keeps two.
                m = z.nextIn[p] != 0 ? 0 : 4 - m;
            }
            p++;
            n--;
        }
        z.totalIn += (long) (p - z.nextInIndex);
        z.nextInIndex = p;
        z.availIn = n;
        z.state.lastError = m;
        if (m != 4) {
            return -3;
        }
        // Totals survive the reset, and decoding resumes at the block level after the marker.
        long savedIn = z.totalIn;
        long savedOut = z.totalOut;
        resetStream(z);
        z.totalIn = savedIn;
        z.totalOut = savedOut;
        z.state.lastMode = 7;
        return 0;
    }

    public int setDictionary(ZStream z, byte[] dictionary, int dictLength) {
        int length = dictLength;
        if (z == null || z.state == null || z.state.lastMode != 6) {
            return -2;
        }
        // The dictionary's checksum, started from 1, must equal the id read from the header.
        if (z.checksum.update(1L, dictionary, 0, dictLength) != z.adler) {
            return -3;
        }
        z.adler = z.checksum.update(0L, null, 0, 0);
        int index = 0;
        // A dictionary as long as the window keeps only its last window-minus-one bytes:
        // windowBits 15 and 40000 bytes use 32767 bytes from offset 7233.
        if (length >= (1 << z.state.windowBits)) {
            length = (1 << z.state.windowBits) - 1;
            index = dictLength - length;
        }
        z.state.blocks.setDictionary(dictionary, index, length);
        z.state.lastMode = 7;
        return 0;
    }
}
