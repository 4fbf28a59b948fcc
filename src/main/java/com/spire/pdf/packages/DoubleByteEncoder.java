/*
 * Encodes chars into a double-byte charset. By default, chars below 128 become one byte, and other
 * BMP chars are looked up through blockIndex and tables and written as a two-byte code, high byte
 * first; surrogate pairs go to encodeDoubleByte. encodeLoop picks the backing-array path or the
 * buffer path. Both check surrogates through the shared PairReader, stop with OVERFLOW when the
 * destination lacks room, and leave the source just past the last char fully written, so the
 * caller resumes or handles the error from there.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public abstract class DoubleByteEncoder extends CharsetEncoder {

    /**
     * Chars below 128 map to themselves as one byte, for example 'A' gives 65. Any other char
     * gives -1, which sends it to the double-byte table lookup.
     */
    public int singleByteValue(char c) {
        return c < 128 ? (byte) c : -1;
    }

    /**
     * Works through relative get/put. position starts at the buffer's position and advances only
     * after a char's bytes are written, so it always marks the end of the encoded input.
     */
    private CoderResult encodeGeneric(CharBuffer src, ByteBuffer dst) {
        int position = src.position();
        CoderResult result;

        try {
            char value;
            while (src.hasRemaining()) {
                char c = src.get();
                if (CharsetUtil.isSurrogate(c)) {
                    // Returns -1 for a lone or truncated surrogate, and currentResult then says
                    // whether to wait for more input (UNDERFLOW) or report malformed input.
                    int pair = this.pairReader.readPair(c, src);
                    if (pair < 0) {
                        result = this.pairReader.currentResult();
                        return result;
                    }

                    value = CharsetUtil.codePointToChar(pair);
                    byte[] buffer = new byte[2];
                    byte[] encoded = this.encodeDoubleByte(c, value);
                    if (encoded == null) {
                        result = this.pairReader.unmappableResult();
                        return result;
                    }

                    if (dst.remaining() < 2) {
                        result = CoderResult.OVERFLOW;
                        return result;
                    }

                    // A pair consumes two source chars, so the restored position moves by 2.
                    position += 2;
                    buffer = encoded;
                    dst.put(buffer[0]);
                    dst.put(buffer[1]);
                } else {
                    // U+FFFE and U+FFFF are rejected as one unmappable char before any lookup.
                    if (c >= '\ufffe') {
                        result = CoderResult.unmappableForLength(1);
                        return result;
                    }

                    byte single;
                    if ((single = (byte) this.singleByteValue(c)) != -1) {
                        if (dst.remaining() < 1) {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }

                        position++;
                        dst.put(single);
                    } else {
                        value = (char) this.doubleByteValue(c);
                        // A table entry of 0 marks a char with no double-byte code.
                        if (value == 0 || c == 0) {
                            result = CoderResult.unmappableForLength(1);
                            return result;
                        }

                        if (dst.remaining() < 2) {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }

                        // One source char is consumed here, although two bytes are written.
                        position++;
                        // High byte first: a lookup value of 0x8140 is written as 0x81, then 0x40.
                        dst.put((byte) ((value & '\uff00') >> 8));
                        dst.put((byte) (value & 255));
                    }
                }
            }

            result = CoderResult.UNDERFLOW;
            return result;
        } finally {
            // Runs on every exit, including errors and OVERFLOW. The source is left just past the
            // last char fully written, so the char that caused the stop, and any low surrogate
            // readPair took, are read again on the next call.
            src.position(position);
        }
    }

    /**
     * Lets the subclass set the bytes-per-char estimates while keeping CharsetEncoder's default
     * replacement.
     */
    public DoubleByteEncoder(Charset charset, short[] blockIndex, String[] tables, float averageBytesPerChar,
            float maxBytesPerChar) {
        super(charset, averageBytesPerChar, maxBytesPerChar);
        this.blockIndex = blockIndex;
        this.tables = tables;
    }

    /**
     * Fixes both estimates at 2 bytes per char and installs an explicit replacement, which
     * CharsetEncoder checks for legality when it is set.
     */
    public DoubleByteEncoder(Charset charset, short[] blockIndex, String[] tables, byte[] replacement) {
        super(charset, 2.0F, 2.0F, replacement);
        this.blockIndex = blockIndex;
        this.tables = tables;
    }

    public DoubleByteEncoder(Charset charset, short[] blockIndex, String[] tables, byte[] replacement,
            float averageBytesPerChar, float maxBytesPerChar) {
        super(charset, averageBytesPerChar, maxBytesPerChar, replacement);
        this.blockIndex = blockIndex;
        this.tables = tables;
    }

    @Override
    public CoderResult encodeLoop(CharBuffer src, ByteBuffer dst) {
        // The array path runs only when both buffers expose backing arrays; otherwise the relative
        // get/put path runs.
        return src.hasArray() && dst.hasArray() ? this.encodeArray(src, dst) : this.encodeGeneric(src, dst);
    }

    /**
     * Uses absolute indices into the backing arrays: sp and dp include arrayOffset. They advance
     * only after a char's bytes are stored, so the finally block can turn them back into buffer
     * positions on any exit.
     */
    private CoderResult encodeArray(CharBuffer src, ByteBuffer dst) {
        char[] chars = src.array();
        int sp = src.arrayOffset() + src.position();
        int sl = src.arrayOffset() + src.limit();
        int code = 0;
        byte[] bytes = dst.array();
        int dp = dst.arrayOffset() + dst.position();
        int dl = dst.arrayOffset() + dst.limit();
        CoderResult result;
        int cursor = sp;

        try {
            char c;
            while (cursor < sl) {
                c = chars[sp];
                if (CharsetUtil.isSurrogate(c)) {
                    // readPairArray only peeks at chars[sp + 1]; sp moves past both chars further
                    // down, after the bytes are written.
                    if (this.pairReader.readPairArray(c, chars, sp, sl) < 0) {
                        result = this.pairReader.currentResult();
                        return result;
                    }

                    if (sl - sp < 2) {
                        result = CoderResult.UNDERFLOW;
                        return result;
                    }

                    char low = chars[sp + 1];
                    byte[] scratch = new byte[2];
                    byte[] encoded;
                    if ((encoded = this.encodeDoubleByte(c, low)) == null) {
                        result = this.pairReader.unmappableResult();
                        return result;
                    }

                    if (dl - dp < 2) {
                        result = CoderResult.OVERFLOW;
                        return result;
                    }

                    // Bytes are stored before sp moves, so an OVERFLOW return above leaves the
                    // pair unread.
                    bytes[dp++] = encoded[0];
                    bytes[dp++] = encoded[1];
                    sp += 2;
                    cursor = sp;
                } else {
                    if (c >= '\ufffe') {
                        result = CoderResult.unmappableForLength(1);
                        return result;
                    }

                    int single;
                    if ((single = this.singleByteValue(c)) != -1) {
                        if (dl - dp < 1) {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }

                        bytes[dp++] = (byte) single;
                        sp++;
                        cursor = sp;
                    } else {
                        code = this.doubleByteValue(c);
                        if (code == 0 || c == 0) {
                            result = CoderResult.unmappableForLength(1);
                            return result;
                        }

                        if (dl - dp < 2) {
                            result = CoderResult.OVERFLOW;
                            return result;
                        }

                        bytes[dp++] = (byte) ((code & '\uff00') >> 8);
                        bytes[dp++] = (byte) (code & 255);
                        sp++;
                        cursor = sp;
                    }
                }
            }

            result = CoderResult.UNDERFLOW;
        } finally {
            // Converting absolute indices back to relative positions here keeps both buffers in
            // step on every return path, including the early ones.
            src.position(sp - src.arrayOffset());
            dst.position(dp - dst.arrayOffset());
        }

        return result;
    }

    // Decodes a string scrambled by XOR-ing its characters, from the end, with two alternating keys.
    public static String unscrambleString(String text) {
        int unusedKey = 5 << 3 ^ 1;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = 4 << 3 ^ 2;
        int index = length - 1;
        int firstKey = (3 ^ 5) << 4 ^ 2 << 1;

        while (index >= 0) {
            chars[index] = (char) (text.charAt(index--) ^ firstKey);
            if (index < 0) {
                break;
            }

            chars[index] = (char) (text.charAt(index--) ^ secondKey);
        }

        return new String(chars);
    }

    // Two-level lookup: the high byte selects a block, the low byte the entry within it.
    public int doubleByteValue(char c) {
        // The top bits of entry pick the table string, and its low 12 bits are a multiple of 256,
        // so offsets stay within 0..4095. Example: for c = 0x4E2D with blockIndex[0x4E] = 0x25,
        // entry is 0x2500, so tables[2] is read at 0x500 + 0x2D = 1325.
        int entry = this.blockIndex[(c & '\uff00') >> 8] << 8;

        char value = this.tables[entry >> 12].charAt((entry & 4095) + (c & 255));
        return value;
    }

    /**
     * Uses 2 bytes per char for both the average and the maximum estimate.
     */
    public DoubleByteEncoder(Charset charset, short[] blockIndex, String[] tables) {
        super(charset, 2.0F, 2.0F);
        this.blockIndex = blockIndex;
        this.tables = tables;
    }

    /**
     * Returns null here, so unless a subclass overrides it, every well-formed surrogate pair is
     * reported unmappable with length 2. A non-null result must hold at least two bytes; only the
     * first two are written.
     */
    public byte[] encodeDoubleByte(char high, char low) {
        return null;
    }

    @Override
    public boolean canEncode(char c) {
        // A char counts as encodable when it has a one-byte value or a nonzero table entry; the
        // zero entry is the same no-mapping signal the encode loops reject.
        return this.singleByteValue(c) == -1 && this.doubleByteValue(c) == 0 ? false : true;
    }

    private short[] blockIndex;
    private String[] tables;
    /**
     * One reader per encoder keeps per-char state between a read and the result call that follows,
     * so an instance is used from one thread, as CharsetEncoder instances are meant to be.
     */
    private final DoubleByteEncoder.PairReader pairReader = new DoubleByteEncoder.PairReader();

    /**
     * After a read returns -1, result holds the CoderResult to hand back: UNDERFLOW for a
     * truncated pair, malformed of length 1 otherwise. After a successful read, result is null and
     * lastCode and pendingHighByte describe what was read. The asserts in the accessors check that
     * callers ask for the kind of result that matches the last read.
     */
    private static final class PairReader {

        /**
         * True when the last successful read was a surrogate pair, that is two chars, which makes
         * the unmappable length 2.
         */
        private boolean pendingHighByte;
        private CoderResult result = CoderResult.UNDERFLOW;
        private int lastCode;

        /**
         * Takes the next char from src to test it as a low surrogate, even when the pair turns out
         * malformed. A high surrogate at the very end returns -1 with UNDERFLOW, so the caller
         * waits for the rest of the pair.
         */
        public int readPair(char c, CharBuffer src) {
            if (CharsetUtil.isHighSurrogate(c)) {
                if (!src.hasRemaining()) {
                    this.result = CoderResult.UNDERFLOW;
                    return -1;
                }

                char low = src.get();
                if (CharsetUtil.isLowSurrogate(low)) {
                    this.lastCode = CharsetUtil.toCodePoint(c, low);
                    this.pendingHighByte = true;
                    this.result = null;
                    return this.lastCode;
                }

                this.result = CoderResult.malformedForLength(1);
                return -1;
            } else if (CharsetUtil.isLowSurrogate(c)) {
                this.result = CoderResult.malformedForLength(1);
                return -1;
            } else {
                this.lastCode = c;
                this.pendingHighByte = false;
                this.result = null;
                return this.lastCode;
            }
        }

        /**
         * Runs the same checks as readPair but only peeks at chars[index + 1]. limit is exclusive,
         * so limit - index < 2 means the high surrogate is the last char available.
         */
        public int readPairArray(char c, char[] chars, int index, int limit) {
            assert chars[index] == c;
            if (CharsetUtil.isHighSurrogate(c)) {
                if (limit - index < 2) {
                    this.result = CoderResult.UNDERFLOW;
                    return -1;
                }

                char low = chars[index + 1];
                if (CharsetUtil.isLowSurrogate(low)) {
                    this.lastCode = CharsetUtil.toCodePoint(c, low);
                    this.pendingHighByte = true;
                    this.result = null;
                    return this.lastCode;
                }

                this.result = CoderResult.malformedForLength(1);
                return -1;
            } else if (CharsetUtil.isLowSurrogate(c)) {
                this.result = CoderResult.malformedForLength(1);
                return -1;
            } else {
                this.lastCode = c;
                this.pendingHighByte = false;
                this.result = null;
                return this.lastCode;
            }
        }

        /**
         * Marks the whole pair (2) or the single char (1) as unmappable, so error handling skips
         * exactly what was read.
         */
        public CoderResult unmappableResult() {
            assert this.result == null;
            return CoderResult.unmappableForLength(this.pendingHighByte ? 2 : 1);
        }

        public CoderResult currentResult() {
            assert this.result != null;
            return this.result;
        }

        public int pendingLength() {
            assert this.result == null;
            if (this.pendingHighByte) {
                return 2;
            }
            return 1;
        }

        public int pendingCode() {
            assert this.result == null;
            return this.lastCode;
        }

        public boolean hasHighByte() {
            assert this.result == null;
            return this.pendingHighByte;
        }
    }
}
