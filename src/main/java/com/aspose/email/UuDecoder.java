/*
 * Decodes uuencoded text incrementally. Input bytes gather in lineBuffer until a line feed;
 * parseBeginLine then classifies the line and sets lineLength, and transform turns each four
 * encoded characters into three output bytes. Output that does not fit the caller's buffer waits
 * in the three-byte outBuffer and is delivered first on the next call, so callers keep calling
 * until bounds reports visible. bounds gets the input bytes consumed as width, the output bytes
 * produced as height, and completion as visible. state runs 0 (fresh), 1 (before the first data
 * line), 2 (inside data lines) and 3 (after the final line).
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;

class UuDecoder extends ByteTransform {
    /**
     * Holds one decoded group that did not fit the caller's output; outBufferPos is the next byte
     * to hand out and outBufferLen how many remain.
     */
    private byte[] outBuffer;
    private int outBufferPos;
    private int outBufferLen;
    private byte[] lineBuffer;
    /**
     * Decoded bytes still owed by the current data line, taken from its length character and
     * reduced as groups are emitted.
     */
    private int lineLength;
    /**
     * Index of the next four-character group, starting at 1 just after the length character.
     */
    private int lineBufferPos;
    private int lineBufferLen;
    private static final byte[] endMarker;
    private byte[] fileName;
    private static final byte[] beginMarker;
    private int state;
    /**
     * True while a parsed data line still has bytes to decode.
     */
    private boolean inBody;

    UuDecoder() {
        this.outBuffer = new byte[3];
        // 130 bytes is the longest line accepted before a line feed; a longer one throws
        // TransformException.
        this.lineBuffer = new byte[130];
    }

    @Override
    final ByteTransform copy() {
        // clone gives a shallow copy, so each buffer is deep-copied to keep the copy from sharing
        // this decoder's pending bytes.
        Object copy = this.cloneDecoder();
        ((UuDecoder)copy).outBuffer = ArrayHelper.cast(Array.boxing(this.outBuffer).deepClone(), byte[].class);
        ((UuDecoder)copy).lineBuffer = ArrayHelper.cast(Array.boxing(this.lineBuffer).deepClone(), byte[].class);
        if (this.fileName != null) {
            ((UuDecoder)copy).fileName = ArrayHelper.cast(Array.boxing(this.fileName).deepClone(), byte[].class);
        }
        return (ByteTransform) copy;
    }

    @Override
    final void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen, boolean endOfInput, ScreenBounds bounds) {
        ByteTransform.checkArguments(input, inPos, inLen, output, outPos, outLen);
        // State 0 means a new stream or one following a finished stream, so per-line bookkeeping
        // is cleared; fileName is left for reset to clear.
        if (this.state == 0) {
            this.inBody = false;
            this.lineBufferLen = 0;
            this.lineLength = 0;
            this.outBufferLen = 0;
            this.state = 1;
        }
        int inEnd = inPos + inLen;
        // width and height first hold the starting positions and become consumed and produced
        // counts at the end.
        bounds.setWidth(inPos);
        bounds.setHeight(outPos);
        if (this.outBufferLen != 0) {
            int count = IntMath.min(outLen, this.outBufferLen);
            // count is 1 to 3: bit 2 copies two bytes and bit 1 one more, so 3 copies all three.
            if ((count & 2) != 0) {
                output[outPos++] = this.outBuffer[this.outBufferPos++];
                output[outPos++] = this.outBuffer[this.outBufferPos++];
            }
            if ((count & 1) != 0) {
                output[outPos++] = this.outBuffer[this.outBufferPos++];
            }
            outLen -= count;
            this.outBufferLen -= count;
            // When the caller's buffer could not take even the pending bytes, no input is reported
            // consumed, count bytes produced, and the call not finished.
            if (this.outBufferLen != 0) {
                bounds.setWidth(0);
                bounds.setHeight(count);
                bounds.setVisible(false);
                return;
            }
            this.outBufferPos = 0;
        }
        byte[] quads = new byte[4];
        do {
            if (this.inBody) {
                // Decodes whole groups only while the output has room for three bytes and the line
                // owes at least three, e.g. outLen 10 and lineLength 7 give 2 groups.
                int count = IntMath.min(outLen / 3, this.lineLength / 3);
                for (int k = 0; k < count; ++k) {
                    quads[0] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos]);
                    quads[1] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 1]);
                    quads[2] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 2]);
                    quads[3] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 3]);
                    output[outPos] = (byte)((quads[0] & 0xFF) << 2 | (quads[1] & 0xFF) >> 4);
                    output[outPos + 1] = (byte)((quads[1] & 0xFF) << 4 | (quads[2] & 0xFF) >> 2);
                    output[outPos + 2] = (byte)((quads[2] & 0xFF) << 6 | quads[3] & 0xFF);
                    this.lineBufferPos += 4;
                    outPos += 3;
                }
                this.lineLength -= 3 * count;
                outLen -= 3 * count;
                this.outBufferLen = 0;
                // The line's last group, or one that does not fit, goes through outBuffer;
                // outBufferLen is capped at lineLength so padding bytes are dropped, e.g.
                // lineLength 2 keeps 2 of the 3 decoded bytes.
                if (0 < outLen && 0 < this.lineLength) {
                    quads[0] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos]);
                    quads[1] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 1]);
                    quads[2] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 2]);
                    quads[3] = UuDecoder.decodeChar(this.lineBuffer[this.lineBufferPos + 3]);
                    this.outBufferLen = IntMath.min(this.lineLength, 3);
                    this.outBufferPos = 0;
                    this.outBuffer[0] = (byte)((quads[0] & 0xFF) << 2 | (quads[1] & 0xFF) >> 4);
                    this.outBuffer[1] = (byte)((quads[1] & 0xFF) << 4 | (quads[2] & 0xFF) >> 2);
                    this.outBuffer[2] = (byte)((quads[2] & 0xFF) << 6 | quads[3] & 0xFF);
                    this.lineLength -= this.outBufferLen;
                    this.lineBufferPos += 4;
                    count = IntMath.min(outLen, this.outBufferLen);
                    if ((count & 2) != 0) {
                        output[outPos++] = this.outBuffer[this.outBufferPos++];
                        output[outPos++] = this.outBuffer[this.outBufferPos++];
                    }
                    if ((count & 1) != 0) {
                        output[outPos++] = this.outBuffer[this.outBufferPos++];
                    }
                    outLen -= count;
                    this.outBufferLen -= count;
                }
                // Once the line is used up, the buffer is emptied so the next line can be read.
                if (this.lineLength == 0) {
                    this.lineBufferPos = 0;
                    this.lineBufferLen = 0;
                    this.inBody = false;
                }
                if (outLen == 0) break;
            }
            // Reads input until a complete data line is buffered; at end of input a leftover
            // partial line is completed by a synthetic line feed.
            while (inEnd != inPos || endOfInput && this.lineBufferLen != 0) {
                byte ch = inEnd != inPos ? input[inPos++] : (byte)10;
                if (10 != ch) {
                    if (this.lineBufferLen == this.lineBuffer.length) {
                        throw new TransformException(StringDecoder.decode(new byte[]{}));
                    }
                    this.lineBuffer[this.lineBufferLen++] = ch;
                    continue;
                }
                if (!this.parseBeginLine() && this.lineLength != 0) {
                    throw new TransformException(StringDecoder.decode(new byte[]{}));
                }
                // Blank lines, begin and end lines and any line parseBeginLine does not accept
                // leave lineLength 0 and are discarded here.
                if (this.lineLength == 0) {
                    this.lineBufferLen = 0;
                    continue;
                }
                this.inBody = true;
                break;
            }
        } while (this.inBody);
        bounds.setWidth(inPos - bounds.getWidth());
        bounds.setHeight(outPos - bounds.getHeight());
        // Finished only when all input is consumed and, at end of input, nothing is pending in
        // outBuffer or a line; finishing at end of input returns state to 0 so the next call
        // starts a new stream.
        bounds.setVisible(inEnd == inPos && (!endOfInput || this.outBufferLen == 0 && !this.inBody));
        if (endOfInput && bounds.isVisible()) {
            this.state = 0;
        }
    }

    @Override
    final void reset() {
        // Unlike the state-0 setup in transform, this also forgets the parsed file name.
        this.state = 0;
        this.fileName = null;
    }

    private static byte decodeChar(byte value) {
        // The backtick (96) maps to 0 like the space; other bytes subtract 32 and keep six bits,
        // e.g. 77 gives 45.
        return value == 96 ? 0 : (byte)((value & 0xFF) - 32 & 63);
    }

    private boolean parseBeginLine() {
        // lineLength stays 0 unless the line is accepted as a data line, which is how transform
        // tells non-data lines apart.
        this.lineLength = 0;
        int originalLen = this.lineBufferLen;
        // Trailing separators are trimmed, but originalLen keeps the untrimmed count because
        // spaces can be real encoded zeros.
        while (this.lineBufferLen > 0 && ByteTransform.isSeparator(this.lineBuffer[this.lineBufferLen - 1])) {
            --this.lineBufferLen;
        }
        if (this.lineBufferLen == 0) {
            return true;
        }
        // Before any data line, a begin line supplies the octal mode and file name; without a
        // digit 0 to 7 followed by a separator, the line is ignored.
        if (this.state == 1) {
            int idx;
            if (ByteTransform.isSuffix(this.lineBuffer, 0, beginMarker, this.lineBufferLen)) {
                // idx counts the bytes left after the six-byte marker and j indexes them; both
                // advance together while skipping separators.
                idx = this.lineBufferLen - 6;
                int j = 6;
                while (idx != 0 && ByteTransform.isSeparator(this.lineBuffer[j])) {
                    --idx;
                    ++j;
                }
                // the octal file mode follows the marker
                if (idx == 0 || (this.lineBuffer[j] & 0xFF) < 48 || (this.lineBuffer[j] & 0xFF) > 55) {
                    return true;
                }
                do {
                    ++j;
                } while (--idx != 0 && (this.lineBuffer[j] & 0xFF) >= 48 && (this.lineBuffer[j] & 0xFF) <= 55);
                if (idx == 0 || !ByteTransform.isSeparator(this.lineBuffer[j])) {
                    return true;
                }
                do {
                    ++j;
                } while (--idx != 0 && ByteTransform.isSeparator(this.lineBuffer[j]));
                // The rest of the line, idx bytes from j, becomes the file name only if at most
                // 128 bytes; a longer name is ignored, and only separators after the mode give an
                // empty name.
                if (idx <= 128) {
                    this.fileName = new byte[idx];
                    ByteTransform.copyBytes(this.lineBuffer, j, this.fileName, 0, idx);
                }
                return true;
            }
        } else {
            // After the final data line or end marker every later line is ignored; inside the data
            // a repeated begin line is skipped.
            if (this.state == 3) {
                return true;
            }
            if (ByteTransform.isSuffix(this.lineBuffer, 0, beginMarker, this.lineBufferLen)) {
                return true;
            }
        }
        // lineLen is the decoded byte count; expected counts the length character, four characters
        // per full group and rem characters for a partial one. lineLen 45 gives expected 61 with
        // no padding; lineLen 5 makes rem 3, pad 1 and expected 8.
        int lineLen = UuDecoder.decodeChar(this.lineBuffer[0]) & 0xFF;
        int pad = 0;
        int rem = lineLen % 3;
        if (rem != 0) {
            pad = 4 - ++rem;
        }
        int expected = 4 * (lineLen / 3) + rem + 1;
        // Restores trailing spaces the trim removed when the untrimmed line was long enough, since
        // a space encodes a zero value.
        if (this.lineBufferLen < expected && originalLen >= expected) {
            this.lineBufferLen = expected;
        }
        if (this.lineBufferLen == expected || this.lineBufferLen == expected + pad) {
            this.lineLength = lineLen;
            // A short final group is topped up with spaces, which decode to 0, so the decoding
            // loop always reads four characters.
            if (pad != 0 && this.lineBufferLen == expected) {
                this.lineBuffer[expected] = 32;
                if (pad > 1) {
                    this.lineBuffer[expected + 1] = 32;
                }
                this.lineBufferLen += pad;
            }
            // Drops the length character from the count and starts decoding at index 1; a zero
            // length marks the last data line and moves to state 3.
            --this.lineBufferLen;
            this.lineBufferPos = 1;
            this.state = this.lineLength == 0 ? 3 : 2;
            return true;
        }
        // one extra trailing character is tolerated and dropped
        if (this.lineBufferLen == expected + 1 || this.lineBufferLen == expected + pad + 1) {
            this.lineLength = lineLen;
            // The extra character is removed first, then the same padding and length-character
            // handling applies.
            --this.lineBufferLen;
            if (pad != 0 && this.lineBufferLen == expected) {
                this.lineBuffer[expected] = 32;
                if (pad > 1) {
                    this.lineBuffer[expected + 1] = 32;
                }
                this.lineBufferLen += pad;
            }
            --this.lineBufferLen;
            this.lineBufferPos = 1;
            this.state = this.lineLength == 0 ? 3 : 2;
            return true;
        }
        if (ByteTransform.isSuffix(this.lineBuffer, 0, endMarker, this.lineBufferLen)) {
            this.state = 3;
            return true;
        }
        return false;
    }

    public final String getFileName() {
        // Bytes are read as ASCII; with no parsed begin line the name is an empty string.
        return this.fileName != null ? EncodingProvider.getAscii().getString(this.fileName) : "";
    }

    protected Object cloneDecoder() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static {
        endMarker = EncodingProvider.getAscii().getBytes(StringDecoder.decode(new byte[]{}));
        beginMarker = EncodingProvider.getAscii().getBytes(StringDecoder.decode(new byte[]{}));
    }
}
