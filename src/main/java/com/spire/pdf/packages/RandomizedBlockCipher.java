/*
 * A cipher contract that takes a SecureRandom, processes blocks at an offset and finishes with a
 * final block.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public interface RandomizedBlockCipher {
   void setRandom(SecureRandom random) throws IllegalArgumentException;

   String getAlgorithmName();

   int processBlock(byte[] block, int offset);

   int finishBlock(byte[] block) throws CryptoException;
}
