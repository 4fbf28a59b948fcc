/*
 * Encodes bytes as uuencoded lines incrementally. Input is taken three bytes at a time into
 * groupBuffer, each group becomes four characters in lineBuffer, and a line is closed with its
 * length character and CR LF once it holds 45 bytes or input ends. A closed line is copied to the
 * caller's output, possibly over several calls, before more input is read, and bounds reports
 * input consumed, output produced and whether everything is done. At end of input a zero-count
 * line follows the data; when fileName is set, lines built from the marker bytes go before the
 * data and after that zero-count line.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.Array;

class UuEncoder extends ByteTransform {
    /**
     * 63 bytes fit one full line: the length character, 60 encoded characters and CR LF.
     */
    private byte[] lineBuffer;
    private int lineBufferPos;
    private int lineBufferLen;
    /**
     * Up to three input bytes waiting to be encoded; groupLength counts them and they survive
     * between calls.
     */
    private byte[] groupBuffer;
    private int groupLength;
    private static final byte[] beginMarker;
    private byte[] fileName;
    /**
     * 0 means a fresh stream; it is incremented as lines start, so any nonzero value means setup
     * is done.
     */
    private int state;
    private boolean inLine;
    private static final byte[] endMarker;
    /**
     * Input bytes encoded into the current line, written as its length character when the line
     * closes.
     */
    private int lineByteCount;

    public UuEncoder() {
        this.lineBuffer = new byte[63];
        this.groupBuffer = new byte[3];
    }

    @Override
    final ByteTransform copy() {
        // clone is shallow, so the buffers are deep-copied to keep the copy's pending bytes
        // separate.
        Object copy = this.cloneEncoder();
        ((UuEncoder)copy).lineBuffer = ArrayHelper.cast(Array.boxing(this.lineBuffer).deepClone(), byte[].class);
        ((UuEncoder)copy).groupBuffer = ArrayHelper.cast(Array.boxing(this.groupBuffer).deepClone(), byte[].class);
        if (this.fileName != null) {
            ((UuEncoder)copy).fileName = ArrayHelper.cast(Array.boxing(this.fileName).deepClone(), byte[].class);
        }
        return (ByteTransform) copy;
    }

    @Override
    final void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen, boolean endOfInput, ScreenBounds bounds) {
        ByteTransform.checkArguments(input, inPos, inLen, output, outPos, outLen);
        // Setup for a new stream clears the pending group and line; with a file name, the first
        // line to send is built here.
        if (this.state == 0) {
            this.inLine = false;
            this.lineBufferLen = 0;
            Array.clear(Array.boxing(this.groupBuffer), 0, this.groupBuffer.length);
            this.groupLength = 0;
            if (this.fileName != null) {
                ByteTransform.copyBytes(endMarker, 0, this.lineBuffer, 0, endMarker.length);
                this.lineBufferLen = endMarker.length;
                ByteTransform.copyBytes(this.fileName, 0, this.lineBuffer, this.lineBufferLen, this.fileName.length);
                this.lineBufferLen += this.fileName.length;
                ByteTransform.copyBytes(ByteTransform.lineEnd, 0, this.lineBuffer, this.lineBufferLen, ByteTransform.lineEnd.length);
                this.lineBufferLen += ByteTransform.lineEnd.length;
                this.lineBufferPos = 0;
                this.inLine = true;
                ++this.state;
            }
        }
        bounds.setWidth(inPos);
        bounds.setHeight(outPos);
        while (true) {
            if (this.inLine) {
                // Sends as much of the closed line as fits; the rest waits for the next call,
                // which is reported as not finished.
                int count = IntMath.min(this.lineBufferLen, outLen);
                ByteTransform.copyBytes(this.lineBuffer, this.lineBufferPos, output, outPos, count);
                outLen -= count;
                outPos += count;
                this.lineBufferLen -= count;
                this.lineBufferPos += count;
                if (this.lineBufferLen != 0) {
                    bounds.setWidth(inPos - bounds.getWidth());
                    bounds.setHeight(outPos - bounds.getHeight());
                    bounds.setVisible(inLen == 0 && (!endOfInput || 0 == this.lineBufferLen));
                    if (endOfInput && bounds.isVisible()) {
                        this.state = 0;
                    }
                    return;
                }
                this.inLine = false;
                // A 3-byte line is the zero-count line plus CR LF, so the data is complete;
                // without a file name the stream ends here.
                if (3 == this.lineBufferPos) {
                    if (this.fileName == null) {
                        bounds.setWidth(inPos - bounds.getWidth());
                        bounds.setHeight(outPos - bounds.getHeight());
                        bounds.setVisible(inLen == 0 && (!endOfInput || 0 == this.lineBufferLen));
                        if (endOfInput && bounds.isVisible()) {
                            this.state = 0;
                        }
                        return;
                    }
                    ByteTransform.copyBytes(beginMarker, 0, this.lineBuffer, 0, beginMarker.length);
                    this.lineBufferLen = beginMarker.length;
                    this.lineBufferPos = 0;
                    this.inLine = true;
                    continue;
                }
                if (5 == this.lineBufferPos && this.fileName != null && this.lineBuffer[0] == 101) {
                    bounds.setWidth(inPos - bounds.getWidth());
                    bounds.setHeight(outPos - bounds.getHeight());
                    bounds.setVisible(inLen == 0 && (!endOfInput || 0 == this.lineBufferLen));
                    if (endOfInput && bounds.isVisible()) {
                        this.state = 0;
                    }
                    return;
                }
                this.lineBufferPos = 0;
            }
            if (this.lineBufferLen == 0) {
                // reserve the first byte of the line for the length character
                this.lineBuffer[this.lineBufferLen++] = 0;
                this.lineBufferPos = 0;
                this.lineByteCount = 0;
                ++this.state;
            }
            while (inLen != 0 || endOfInput) {
                if (inLen != 0) {
                    // Takes only enough bytes to fill the group; the loop continues until the
                    // group is full or input runs out.
                    int count = IntMath.min(3 - this.groupLength, inLen);
                    if ((count & 2) != 0) {
                        this.groupBuffer[this.groupLength++] = input[inPos++];
                        this.groupBuffer[this.groupLength++] = input[inPos++];
                    }
                    if ((count & 1) != 0) {
                        this.groupBuffer[this.groupLength++] = input[inPos++];
                    }
                    inLen -= count;
                    if (this.groupLength != 3) continue;
                }
                if (this.groupLength != 0) {
                    if (3 != this.groupLength) {
                        // A partial group at end of input is padded with zeros, but lineByteCount
                        // adds only the real bytes, e.g. 5 input bytes give 8 characters and a
                        // length character for 5.
                        Array.clear(Array.boxing(this.groupBuffer), this.groupLength, 3 - this.groupLength);
                    }
                    this.lineBuffer[this.lineBufferLen++] = UuEncoder.encodeChar((this.groupBuffer[0] & 0xFF) >> 2);
                    this.lineBuffer[this.lineBufferLen++] = UuEncoder.encodeChar((this.groupBuffer[0] & 0xFF) << 4 | (this.groupBuffer[1] & 0xFF) >> 4);
                    this.lineBuffer[this.lineBufferLen++] = UuEncoder.encodeChar((this.groupBuffer[1] & 0xFF) << 2 | (this.groupBuffer[2] & 0xFF) >> 6);
                    this.lineBuffer[this.lineBufferLen++] = UuEncoder.encodeChar(this.groupBuffer[2] & 0xFF);
                    this.lineByteCount += this.groupLength;
                    this.groupLength = 0;
                }
                // 61 is the length character plus 15 groups, i.e. 45 bytes; at end of input the
                // line closes with whatever it holds, and an empty one becomes the zero-count
                // line.
                if (this.lineBufferLen == 61 || endOfInput && inLen == 0) {
                    this.lineBuffer[0] = UuEncoder.encodeChar(this.lineByteCount);
                    this.lineBuffer[this.lineBufferLen++] = 13;
                    this.lineBuffer[this.lineBufferLen++] = 10;
                    this.inLine = true;
                    break;
                }
            }
            // Input ran out before a line closed: the partial line and group are kept for the next
            // call and all input is reported consumed.
            if (!this.inLine) {
                bounds.setWidth(inPos - bounds.getWidth());
                bounds.setHeight(outPos - bounds.getHeight());
                bounds.setVisible(inLen == 0 && (!endOfInput || 0 == this.lineBufferLen));
                if (endOfInput && bounds.isVisible()) {
                    this.state = 0;
                }
                return;
            }
        }
    }

    @Override
    final void reset() {
        // Clears counters but leaves fileName, so a set name is reused by the next stream.
        this.state = 0;
        this.lineBufferPos = 0;
        this.lineByteCount = 0;
        this.groupLength = 0;
        this.lineBufferLen = 0;
    }

    private static byte encodeChar(int value) {
        // Zero encodes as backtick (96) instead of space; other six-bit values add 32, e.g. 5
        // becomes 37.
        return (value & 0x3F) != 0 ? (byte)((value & 0x3F) + 32) : 96;
    }

    protected Object cloneEncoder() {
        try {
            return this.clone();
        }
        catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static {
        beginMarker = EncodingProvider.getAscii().getBytes(StringDecoder.decode(new byte[]{}));
        endMarker = EncodingProvider.getAscii().getBytes(StringDecoder.decode(new byte[]{}));
    }
}
