/*
 * Converts bytes to lowercase hexadecimal digits and back, one input byte to two output
 * characters; the reported block sizes of 1 and 2 state that ratio.
 */
package com.spire.pdf.packages;

public class HexEncoder implements BlockCipher5 {
    /**
     * Lowercase digit table indexed by a 4-bit value, so index 10 gives 'a'.
     */
    private static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102};

    @Override // com.spire.pdf.packages.BlockCipher5
    public int getDecodedBlockSize() {
        return 1;
    }

    @Override // com.spire.pdf.packages.BlockCipher5
    public int getEncodedBlockSize() {
        return 2;
    }

    @Override // com.spire.pdf.packages.BlockCipher5
    public int decode(byte[] input, int inOff, int length, byte[] output, int outOff) {
        // Each pair of input characters yields one byte, and an odd final character is skipped
        // because the loop runs length / 2 times. Characters below 'a' are read as decimal digits
        // and all others as 'a' to 'f', so the input must use only those; for example, "3f" gives
        // (3 << 4) + 15 = 63.
        for (int i = 0; i < length / 2; i++) {
            byte high = input[inOff + (i * 2)];
            byte low = input[inOff + (i * 2) + 1];
            if (high < 97) {
                output[outOff] = (byte) ((high - 48) << 4);
            } else {
                output[outOff] = (byte) (((high - 97) + 10) << 4);
            }
            if (low < 97) {
                output[outOff] += (byte) (low - 48);
            } else {
                output[outOff] += (byte) ((low - 97) + 10);
            }
            outOff++;
        }
        return length / 2;
    }

    @Override // com.spire.pdf.packages.BlockCipher5
    public int encode(byte[] input, int inOff, int length, byte[] output, int outOff) {
        for (int i = 0; i < length; i++) {
            // The & 15 after the shift drops the sign extension of negative bytes: byte 0xAB gives
            // 10 and 11, written as "ab".
            output[outOff + (i * 2)] = HEX_DIGITS[(input[inOff] >> 4) & 15];
            output[outOff + (i * 2) + 1] = HEX_DIGITS[input[inOff] & 15];
            inOff++;
        }
        return length * 2;
    }
}
