/*
 * Decodes base64 in steps through ByteTransform's transform, keeping up to six leftover bits and
 * at most one decoded byte between calls, so input may be split anywhere. Each call first emits a
 * byte held from the previous call, then decodes until input ends or a decoded byte finds no room.
 */
package com.aspose.email;

/**
 * A base64 decoder run in steps (the transfer encoding whose stream encoder is {@link Base64Encoder}):
 * white space and line breaks are skipped; other characters outside the alphabet are skipped too when
 * the decoder is lenient, else they fail the decoding. Padding ends a group.
 */
class Base64Decoder2 extends ByteTransform {
    private static final byte[] DECODE_TABLE = new byte[256];
    private final boolean lenient;
    private int bits;
    private int bitCount;
    private byte pending;
    private boolean hasPending;

    static {
        java.util.Arrays.fill(DECODE_TABLE, (byte) -1);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            DECODE_TABLE[alphabet.charAt(i)] = (byte) i;
        }
    }

    /**
     * @param lenient true to skip characters outside the base64 alphabet
     */
    Base64Decoder2(boolean lenient) {
        this.lenient = lenient;
    }

    @Override
    final void transform(byte[] input, int inPos, int inLen, byte[] output, int outPos, int outLen, boolean endOfInput, ScreenBounds bounds) {
        ByteTransform.checkArguments(input, inPos, inLen, output, outPos, outLen);
        int inStart = inPos;
        int outStart = outPos;
        int inEnd = inPos + inLen;
        int outEnd = outPos + outLen;
        if (this.hasPending && outPos < outEnd) {
            output[outPos++] = this.pending;
            this.hasPending = false;
        }
        while (!this.hasPending && inPos < inEnd) {
            byte b = input[inPos++];
            // Any '=' clears the partial bits, so padding discards what is left of a group; e.g.
            // "QQ==" gives 0x41 and drops the 4 spare bits.
            if (b == '=') {
                this.bits = 0;
                this.bitCount = 0;
                continue;
            }
            int value = DECODE_TABLE[b & 0xFF];
            if (value < 0) {
                if (this.lenient || ByteTransform.isSeparator(b)) {
                    continue;
                }
                throw new CodecException("Invalid character in base64 content.");
            }
            this.bits = (this.bits << 6) | value;
            this.bitCount += 6;
            // Six bits arrive per character, so a byte is ready whenever 8 have gathered: the top
            // 8 are taken and the mask keeps the rest; e.g. "TWFu" yields bytes after characters
            // 2, 3 and 4.
            if (this.bitCount >= 8) {
                this.bitCount -= 8;
                byte decoded = (byte) (this.bits >> this.bitCount);
                this.bits &= (1 << this.bitCount) - 1;
                if (outPos < outEnd) {
                    output[outPos++] = decoded;
                } else {
                    this.pending = decoded;
                    this.hasPending = true;
                }
            }
        }
        bounds.setWidth(inPos - inStart);
        bounds.setHeight(outPos - outStart);
        // Complete only when all input is used and no byte is held; reset at end of input runs
        // only then, so a held byte survives to the next call.
        bounds.setVisible(inPos == inEnd && !this.hasPending);
        if (endOfInput && bounds.isVisible()) {
            reset();
        }
    }

    @Override
    final ByteTransform copy() {
        return (ByteTransform) this.cloneDecoder();
    }

    @Override
    final void reset() {
        this.bits = 0;
        this.bitCount = 0;
        this.hasPending = false;
    }
}
