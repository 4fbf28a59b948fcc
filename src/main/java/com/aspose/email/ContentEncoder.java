/*
 * Decodes quoted-printable bytes in resumable steps. Each transform call moves as much as the
 * input and the output room allow. A partly read escape and any undelivered bytes stay in fields
 * for the next call. Pending bytes are always written before more input is read, and the
 * ScreenBounds passed in receives the input used, the output written and whether the call
 * finished. When input ends with nothing left over, the state is reset so the object can be
 * reused.
 */
package com.aspose.email;

/**
 * The quoted-printable decoder run in steps: "=XX" becomes the byte XX, a soft line break ("=" at the
 * end of a line) is dropped, and anything else, a malformed escape included, is kept as written.
 */
class ContentEncoder extends ByteTransform {
    /**
     * Holds the '=' and up to two bytes after it while an escape is being read; escapeLength
     * counts them.
     */
    private byte[] escape = new byte[3];
    private int escapeLength;
    /**
     * Decoded or kept bytes waiting for output room; pendingPos is the next one to write.
     */
    private byte[] pending = new byte[3];
    private int pendingPos;
    private int pendingLength;

    @Override
    final void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen, boolean endOfInput, ScreenBounds bounds) {
        ByteTransform.checkArguments(input, inPos, inLen, output, outPos, outLen);
        int inStart = inPos;
        int outStart = outPos;
        int inEnd = inPos + inLen;
        int outEnd = outPos + outLen;
        while (true) {
            while (this.pendingLength > 0 && outPos < outEnd) {
                output[outPos++] = this.pending[this.pendingPos++];
                this.pendingLength--;
            }
            // Stops once the output is full, even with input left, so the caller can drain the
            // output and call again.
            if (this.pendingLength > 0 || outPos == outEnd) {
                break;
            }
            // The pending buffer is empty here, so the next use starts at its beginning.
            this.pendingPos = 0;
            if (this.escapeLength == 0) {
                if (inPos == inEnd) {
                    break;
                }
                byte b = input[inPos++];
                if (b == '=') {
                    this.escape[this.escapeLength++] = b;
                } else {
                    output[outPos++] = b;
                }
                continue;
            }
            // Reads until three bytes are held or the input runs out, but stops at two when the
            // second byte is LF, because "=\n" is already a complete soft break.
            while (this.escapeLength < 3 && inPos < inEnd && (this.escapeLength < 2 || this.escape[1] != '\n')) {
                this.escape[this.escapeLength++] = input[inPos++];
            }
            boolean softBreak = this.escapeLength >= 2 && (this.escape[1] == '\n'
                    || (this.escapeLength == 3 && this.escape[1] == '\r' && this.escape[2] == '\n'));
            if (softBreak) {
                this.escapeLength = 0;
                continue;
            }
            // For a partial escape without end of input, waits for the next call; at the end, a
            // lone "=" for example is written out unchanged.
            if (this.escapeLength < 3) {
                if (!endOfInput) {
                    break;
                }
                keepAsWritten();
                continue;
            }
            // For example "=3D" gives high 3 and low 13, so the byte 0x3D, while "=G1" fails the
            // check and is kept as written.
            int high = hexValue(this.escape[1]);
            int low = hexValue(this.escape[2]);
            if (high < 0 || low < 0) {
                keepAsWritten();
                continue;
            }
            this.pending[0] = (byte) ((high << 4) | low);
            this.pendingLength = 1;
            this.escapeLength = 0;
        }
        bounds.setWidth(inPos - inStart);
        bounds.setHeight(outPos - outStart);
        // Finished only when all input is taken and no byte is pending or half read.
        bounds.setVisible(inPos == inEnd && this.pendingLength == 0 && this.escapeLength == 0);
        if (endOfInput && bounds.isVisible()) {
            reset();
        }
    }

    private void keepAsWritten() {
        System.arraycopy(this.escape, 0, this.pending, 0, this.escapeLength);
        this.pendingLength = this.escapeLength;
        this.escapeLength = 0;
    }

    private static int hexValue(byte b) {
        if (b >= '0' && b <= '9') {
            return b - '0';
        }
        if (b >= 'A' && b <= 'F') {
            return b - 'A' + 10;
        }
        if (b >= 'a' && b <= 'f') {
            return b - 'a' + 10;
        }
        return -1;
    }

    @Override
    final ByteTransform copy() {
        ContentEncoder copy = (ContentEncoder) this.cloneDecoder();
        copy.escape = this.escape.clone();
        copy.pending = this.pending.clone();
        return copy;
    }

    @Override
    final void reset() {
        this.escapeLength = 0;
        this.pendingPos = 0;
        this.pendingLength = 0;
    }
}
