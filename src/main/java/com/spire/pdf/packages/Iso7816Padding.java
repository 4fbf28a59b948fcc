/*
 * Applies and strips padding in which a single 0x80 byte marks the end of the data and zero bytes
 * fill the rest of the block. processBlock pads a block in place, and finishBlock finds the marker
 * again to report how many bytes were padding.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class Iso7816Padding implements RandomizedBlockCipher {
    @Override
    public int processBlock(byte[] data, int offset) {
        // The offset must be below data.length, or the first write falls outside the array; the
        // result counts the marker plus the zeros, e.g. 16 bytes from offset 13 gives 3.
        int count = data.length - offset;
        data[offset++] = (byte)0x80;
        while (offset < data.length)
            data[offset++] = 0;
        return count;
    }

    @Override
    public int finishBlock(byte[] data) throws CryptoException {
        int index = data.length - 1;
        // The scan stops at index 0 even if that byte is zero, so a block of all zeros ends up
        // testing data[0] against the marker.
        while (index > 0 && data[index] == 0)
            index--;
 
        if (data[index] != (byte)0x80)
            throw new CryptoException(AutonumberingTypes.xorDecode(""));

        // For 16 bytes ending 0x80, 0, 0 the marker sits at 13, giving 3.
        return data.length - index;
    }

    /**
     * The seed is ignored because the padding bytes are fixed, not random.
     */
    @Override
    public void setRandom(SecureRandom seed) throws IllegalArgumentException {
    }

    @Override
    public String getAlgorithmName() {
        return ScrambledText.scramble("");
    }
}
