/*
 * Reads an unsigned 16-bit count, keeps it as version and uses it as the payload length before the
 * payload reads itself; writing emits that count and then the payload.
 */
package com.spire.pdf.packages;

public class VersionedRecord extends StreamContent
{

  private int version;

  private ItemBlock payload = new ItemBlock();

  @Override
  public void readContent(ByteStreamReader data) {
    this.version = data.readUnsignedShort();
    payload.setLength(version);
    payload.readWith(data);
  }

  public ItemBlock getPayload() {
    return  payload;
  }

  /**
   * Leaves version unchanged, so writeContent still writes the last count read, or 0 on a fresh
   * instance.
   */
  public void setPayload(ItemBlock value) {
    this.payload = value;
  }

  @Override
  public void writeContent(PdfWriter2 writer) {
    writer.writeUnsignedShort(version);
    this.payload.writeWith(writer);
  }
}
