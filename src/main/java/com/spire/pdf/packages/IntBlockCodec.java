/*
 * Turns four-byte groups of a CodecBuffer's input into int code points and writes them out as
 * chars. hasFullBlock checks that four bytes remain, readFourBytes takes them and moves inputPos
 * past them, and joinBytes packs them in the order set by bigEndian. writeCodePoint then appends
 * one or two chars, or hands the four bytes just before inputPos to flushRemaining.
 */
package com.spire.pdf.packages;

public class IntBlockCodec extends BlockCodec2
{
    public IntBlockCodec(boolean bigEndian, TextEncodings encoding) {
        super(bigEndian,encoding);
    }

    @Override
    public int estimateEncodedSize(int maxCodePoints) {
        // Negative counts throw; otherwise integer division applies, so 10 gives 7 and 0 gives 2.
        if (maxCodePoints < 0) {
            throw new ArgumentOutOfRangeException2(ErrorText.message(""), LayoutContext.xorString(""));
        }
        return maxCodePoints / 2 + 2;
    }

    @Override
    public int joinBytes(int[] bytes) {
        int n1 = bytes[0];
        int n2 = bytes[1];
        int n3 = bytes[2];
        int n4 = bytes[3];
        // Expects each entry in 0..255, as readFourBytes gives; {0, 1, 0xF6, 0} yields 0x0001F600
        // when bigEndian is set and 0x00F60100 when it is not.
        return (bigEndian) ? (n1 << 24 | n2 << 16 | n3 << 8 | n4) : (n4 << 24 | n3 << 16 | n2 << 8 | n1);
    }

    @Override
    public void writeCodePoint(CodecBuffer output, int code) {
        if (fitsInChar(code)) {
            if (CharacterUtils.isSurrogate((char)code)) {
                // Assumes readFourBytes has just run, so the four bytes ending at inputPos are the
                // block that produced this value.
                flushRemaining(output, new byte[] { output.input[output.inputPos
                                - 4], output.input[output.inputPos - 3], output.input[output.inputPos
                                - 2], output.input[output.inputPos - 1] }, output.inputPos - 4);
            } else
                appendChar(output, (char)code);
        } else if (Character.isSupplementaryCodePoint(code)) {
            appendChar(output, highSurrogate(code));
            appendChar(output, lowSurrogate(code));
        } else {
            flushRemaining(output, new byte[] { output.input[output.inputPos
                            - 4], output.input[output.inputPos - 3], output.input[output.inputPos
                            - 2], output.input[output.inputPos - 1] }, output.inputPos - 4);
        }
    }

    @Override
    public int[] readFourBytes(CodecBuffer input) {
        int n1 = input.input[input.inputPos++] & 0xFF;
        int n2 = input.input[input.inputPos++] & 0xFF;
        int n3 = input.input[input.inputPos++] & 0xFF;
        int n4 = input.input[input.inputPos++] & 0xFF;
        return new int[] { n1, n2, n3, n4 };
    }

    @Override
    public boolean hasFullBlock(CodecBuffer input) {
        // True while at least four bytes remain: with inputEnd 8, position 4 passes and position 5
        // fails.
        return input.inputPos < input.inputEnd - 3;
    }
}
