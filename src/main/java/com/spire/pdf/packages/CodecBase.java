/*
 * Abstract base whose subclasses encode and decode byte blocks, read bytes or bits, reset and
 * process a StreamProcessor. It holds a capacity fixed by the constructor and a public count that
 * starts at zero.
 */
package com.spire.pdf.packages;

public abstract class CodecBase {
  public int count = 0;
  
  public abstract int encodeBlock(byte[] paramArrayOfbyte, int paramInt1, boolean paramBoolean1, boolean paramBoolean2, int paramInt2);
  
  public abstract int decodeBlock(byte[] paramArrayOfbyte, int paramInt, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3);
  
  public abstract int available();
  
  public abstract int readByte();
  
  public abstract int readBits();
  
  public abstract void reset();
  
  public abstract void process(StreamProcessor paramStreamProcessor);
  
  public int capacity;
  
  public CodecBase(int paramInt) {
    this.capacity = paramInt;
  }
}
