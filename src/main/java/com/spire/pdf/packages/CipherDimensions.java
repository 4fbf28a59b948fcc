/*
 * Exposes a block size and an int array of words.
 */
package com.spire.pdf.packages;

public interface CipherDimensions {

    int getBlockSize();
    int[] getWords();

}
