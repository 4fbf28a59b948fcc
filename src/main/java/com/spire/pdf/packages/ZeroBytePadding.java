/*
 * Applies zero-byte block padding. processBlock fills the rest of a block with zeros, and
 * finishBlock counts the trailing zeros to tell how many bytes to strip. setRandom ignores its
 * argument because no random bytes are used.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class ZeroBytePadding implements RandomizedBlockCipher {

    @Override
    public void setRandom (SecureRandom random) throws IllegalArgumentException {

    }

    @Override
    public String getAlgorithmName () {
        return  ResourceStrings.decode("");
    }

    @Override
    public int processBlock(byte[] in, int ptr) {
        // Returns the number of bytes padded: an 8-byte block with ptr 5 gets three zeros and
        // returns 3.
        int fromBlock = in.length - ptr;
        while (ptr < in.length) {
            in[ptr++] = 0;
        }
        return fromBlock;
    }

    @Override
    public int finishBlock(byte[] cipherBlock) throws CipherException {
        int padPosition = cipherBlock.length;
        while (padPosition > 0) {
            if (cipherBlock[padPosition - 1] != 0)
                break;
            padPosition--;
        }
        // A block of all zeros returns its full length.
        return cipherBlock.length - padPosition;
    }
}
