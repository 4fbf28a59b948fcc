/*
 * Typed content whose payload is a byte array kept by reference; writeTo sends the whole array to
 * the sink in one write starting at offset zero.
 */
package com.spire.pdf.packages;

public class ByteArrayContent2 extends TypedContent
{
  private byte[] data;

  public byte[] getData()
  {
    return this.data;
  }

  public ByteArrayContent2(TypeDescriptor paramTypeDescriptor1, TypeDescriptor paramTypeDescriptor2, int paramInt, byte[] paramArrayOfByte)
  {
    super(paramTypeDescriptor1, paramTypeDescriptor2, paramInt);
    this.data = paramArrayOfByte;
  }

  @Override
  public void writeTo(OutputSink paramByteArrayContent)
  {
    paramByteArrayContent.write(this.data, 0, this.data.length);
  }
}
