/*
 * Copies every byte written to two streams, always writing to the first one before the second, and
 * close() closes both streams in that order.
 */
package com.spire.pdf.packages;

public class TeeByteOutput extends ByteOutputBase
{
  private final StreamBase first;
  private final StreamBase second;

  public TeeByteOutput(StreamBase first, StreamBase second)
  {
    // Both streams must already be open, which is checked through assertions when the object is
    // created.
    Assert.assertTrue(first.isOpen());
    Assert.assertTrue(second.isOpen());

    this.first = first;
    this.second = second;
  }

  @Override
  public void writeByte(byte value)
  {
    this.first.write(value);
    this.second.write(value);
  }

  @Override
  public void write(byte[] values, int offset, int count)
  {
    this.first.write(values, offset, count);
    this.second.write(values, offset, count);
  }

  @Override
  public void close()
  {
    this.first.close();
    this.second.close();
  }
}
