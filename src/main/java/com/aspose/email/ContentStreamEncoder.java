/*
 * Encodes bytes as quoted-printable in resumable steps. Each input byte becomes output bytes in
 * the pending buffer, which is drained into the output before the next byte is read. A space, tab
 * or CR is held until the byte after it decides its form. room inserts soft line breaks based on
 * the running line length. The bounds passed in get the input used, the output written and whether
 * nothing is left held or pending.
 */
package com.aspose.email;

/**
 * The quoted-printable encoder run in steps: printable ASCII but "=" is kept, other bytes become
 * "=XX", white space is encoded at the end of a line, line breaks are written as CRLF and lines are
 * kept to 76 characters by soft line breaks.
 */
class ContentStreamEncoder extends ByteTransform {
    private static final byte[] HEX = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
    private static final int MAX_LINE = 76;
    /**
     * One step adds at most 12 bytes (two soft breaks and two escapes), and the buffer is drained
     * before the next step, so 16 bytes is enough.
     */
    private byte[] pending = new byte[16];
    private int pendingPos;
    private int pendingLength;
    private int lineLength;
    // a space, tab or CR whose encoding waits on the byte after it
    private int held = -1;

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
            if (this.pendingLength > 0) {
                break;
            }
            this.pendingPos = 0;
            if (inPos == inEnd) {
                // At end of input a held byte is encoded, so a trailing space becomes "=20".
                if (endOfInput && this.held >= 0) {
                    encoded(this.held);
                    this.held = -1;
                    continue;
                }
                break;
            }
            // Masking gives a value from 0 to 255, which keeps the HEX index in encoded in range.
            int b = input[inPos++] & 0xFF;
            if (this.held == '\r') {
                this.held = -1;
                // CR followed by LF becomes one line break; CR before anything else is encoded as
                // "=0D".
                if (b == '\n') {
                    lineBreak();
                    continue;
                }
                encoded('\r');
            } else if (this.held >= 0) {
                int h = this.held;
                this.held = -1;
                // White space before a line break is encoded, so "a \r\n" becomes "a=20\r\n";
                // before any other byte it is written as is.
                if (b == '\r' || b == '\n') {
                    encoded(h);
                } else {
                    literal(h);
                }
            }
            if (b == '\r' || b == ' ' || b == '\t') {
                this.held = b;
            } else if (b == '\n') {
                lineBreak();
            } else if (b >= 33 && b <= 126 && b != '=') {
                literal(b);
            } else {
                encoded(b);
            }
        }
        bounds.setWidth(inPos - inStart);
        bounds.setHeight(outPos - outStart);
        bounds.setVisible(inPos == inEnd && this.pendingLength == 0 && this.held < 0);
        if (endOfInput && bounds.isVisible()) {
            reset();
        }
    }

    private void room(int length) {
        // The limit is 75 so that the "=" of a soft break still fits in 76. At length 74 a
        // three-byte escape gives 77, which is over 75, so "=\r\n" is written first and the new
        // line starts at 3.
        if (this.lineLength + length > MAX_LINE - 1) {
            append('=');
            append('\r');
            append('\n');
            this.lineLength = 0;
        }
        this.lineLength += length;
    }

    private void literal(int b) {
        room(1);
        append(b);
    }

    private void encoded(int b) {
        room(3);
        append('=');
        append(HEX[b >> 4]);
        append(HEX[b & 15]);
    }

    private void lineBreak() {
        append('\r');
        append('\n');
        this.lineLength = 0;
    }

    private void append(int b) {
        this.pending[this.pendingLength++] = (byte) b;
    }

    @Override
    final ByteTransform copy() {
        ContentStreamEncoder copy = (ContentStreamEncoder) this.cloneEncoder();
        // Gives the copy its own pending buffer, so the two coders do not write into one array.
        copy.pending = this.pending.clone();
        return copy;
    }

    @Override
    final void reset() {
        this.pendingPos = 0;
        this.pendingLength = 0;
        this.lineLength = 0;
        this.held = -1;
    }
}
