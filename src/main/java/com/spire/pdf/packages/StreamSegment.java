/*
 * Reads a segment header, an int index followed by a 32-bit unsigned length, from a binary reader.
 * It records the header's start position plus that length, so rewind can later move the source to
 * that offset.
 */
package com.spire.pdf.packages;

@Enabled
public class StreamSegment
{
  private BinaryDataReader stream;
  private long startOffset;
  private long length;
  private int index;

  public StreamSegment(BinaryDataReader stream)
  {
    this.stream = stream;
  }

  public long getLength()
  {
    return this.length;
  }

  public int getIndex()
  {
    return this.index;
  }

  public void load()
  {
    long start = this.stream.getSource().getPosition();
    this.index = this.stream.readInt();
    // The mask keeps lengths above 2^31-1 positive once widened to long.
    this.length = (this.stream.readUnsignedInt() & 0xFFFFFFFFL);
    this.startOffset = (start + this.length);
  }

  public void close()
  {
    this.stream.dispose();
  }

  public void rewind()
  {
    this.stream.getSource().setPosition(this.startOffset);
  }
}
