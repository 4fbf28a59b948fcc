/*
 * Keeps its own copy of a byte array together with a bit count, which need not equal eight times
 * the length.
 */
package com.spire.pdf.packages;

public class SizedByteArray implements SizedData
{
  private byte[] data;
  private int bitCount;
  
  public int getBitCount()
  {
    return this.bitCount;
  }

  public SizedByteArray(byte[] source, int bitCount) {
    this.data = new byte[source.length];
    this.bitCount = bitCount;
    // Copying means later changes to source do not show in data, though getData hands out the
    // internal array.
    System.arraycopy(source, 0, this.data, 0, source.length);
  }

  /**
   * The default is 8 bits per byte up to 128 bytes, and 1024 beyond that: 16 bytes give 128 and
   * 200 bytes give 1024.
   */
  public SizedByteArray(byte[] source) { this(source, source.length > 128 ? 1024 : source.length * 8); } 
  public byte[] getData() {
    return this.data;
  }
}
