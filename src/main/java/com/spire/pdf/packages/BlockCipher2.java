/*
 * Contract for a block cipher: init sets the direction and parameters first, and then each call
 * turns one block into a new byte array.
 */
package com.spire.pdf.packages;

public interface BlockCipher2 {
    
    void init(boolean forEncryption, CipherParameters params);

    byte[] encryptBlock(byte[] inBytes) throws Exception;

    byte[] decryptBlock(byte[] inBytes) throws Exception;
    
}
