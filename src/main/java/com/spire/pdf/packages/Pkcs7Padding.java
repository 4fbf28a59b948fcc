/*
 * Adds and checks padding in which every pad byte equals the pad count.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class Pkcs7Padding implements RandomizedBlockCipher {

    @Override
    public String getAlgorithmName() {
        return ErrorMessages25.xorDecodeString("");
    }

    /**
     * The random source is ignored, because the padding is deterministic.
     */
    @Override
    public void setRandom(SecureRandom paramSecureRandom) throws IllegalArgumentException {}

    @Override
    public int processBlock(byte[] paramArrayOfByte, int paramInt) {
        // For example, a 16-byte block with offset 13 gets three bytes of 3. An offset equal to
        // the length writes nothing and returns 0.
        byte i = (byte)(paramArrayOfByte.length - paramInt);
        while (paramInt < paramArrayOfByte.length) {
            paramArrayOfByte[(paramInt++)] = i;
        }
        return i;
    }

    @Override
    public int finishBlock(byte[] paramArrayOfByte)
            throws CipherException {
        // The last byte is read unsigned. A count of 0, or one larger than the block, is rejected
        // before the loop.
        int i = paramArrayOfByte[(paramArrayOfByte.length - 1)] & 0xFF;
        if ((i > paramArrayOfByte.length) || (i == 0)) {
            throw new CipherException(FlagValue.getMessage(""));
        }
        // Each of the last i bytes must equal the count, or the block is rejected.
        for (int j = 1; j <= i; j++) {
            if (paramArrayOfByte[(paramArrayOfByte.length - j)] != i) {
                throw new CipherException(ErrorMessages25.xorDecodeString(""));
            }
        }
        return i;
    }
}
