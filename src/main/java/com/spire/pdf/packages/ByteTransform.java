/*
 * Contract for converting a byte array from a source DataType to a target DataType.
 */
package com.spire.pdf.packages;

public interface ByteTransform
{
  public abstract void transform(byte[] data, DataType source, DataType target);
}
