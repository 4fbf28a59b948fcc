/*
 * A stream block made of a short count, optionally followed by a payload section. writeContent and
 * readContent mirror each other: the count comes first, and the payload is written or read only
 * when the count is non-zero.
 */
package com.spire.pdf.packages;

public class LengthPrefixedBlock
  extends StreamContent
{
  private short count;
  private FileSection payload = new FileSection();
  
  /**
   * Starts true and is cleared only by readContent after a non-zero count, so writing never
   * changes it.
   */
  private boolean empty = true;
  
  public short getCount()
  {
    return count;
  }
  
  public void setCount(short count)
  {
    this.count = count;
  }
  
  public FileSection getPayload()
  {
    return payload;
  }
  
  public void setPayload(FileSection payload)
  {
    this.payload = payload;
  }
  
  public boolean isEmpty()
  {
    return empty;
  }
  
  public void setEmpty(boolean empty)
  {
    this.empty = empty;
  }
  
  @Override
  public void writeContent(PdfWriter2 writer)
  {
    writer.writeShort(getCount());
    // With a count of 0 only the count is written, and any payload already set is dropped from the
    // output.
    if (getCount() == 0) {
      return;
    }
    getPayload().writeWith(writer);
  }
  
  @Override
  public void readContent(ByteStreamReader reader)
  {
    setCount(reader.readShort());
    // A zero count leaves the payload at its initial, freshly constructed FileSection and leaves
    // empty set to true.
    if (getCount() == 0) {
      return;
    }
    setEmpty(false);
    getPayload().readWith(reader);
  }
}
