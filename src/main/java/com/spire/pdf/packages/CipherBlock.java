/*
 * Pairs a key parameter with a block of bytes as one fixed set of cipher parameters; the bytes
 * pass through ByteArrays.copyOf at construction.
 */
package com.spire.pdf.packages;

public class CipherBlock implements CipherParameters {
  private final byte[] data;
  
  private final KeyParameter key;
  
  public CipherBlock(KeyParameter paramKeyParameter, byte[] paramArrayOfbyte) {
    this.key = paramKeyParameter;
    this.data = ByteArrays.copyOf(paramArrayOfbyte);
  }
  
  public byte[] getData() {
    return this.data;
  }
  
  public KeyParameter getKey() {
    return this.key;
  }
}
